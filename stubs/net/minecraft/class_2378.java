// Stand-in for Minecraft's Registry: values by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Lookups by id give an empty Optional when nothing is filed; entries are added only under the
 * minecraft namespace, unlike Minecraft's Registry, which takes any identifier.
 */
public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();

    void add(String path, T value) {
        entries.put(class_2960.method_60655("minecraft", path), value);
    }

    public Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(entries.get(id));
    }
}
