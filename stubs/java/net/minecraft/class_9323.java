// Stand-in for Minecraft's ComponentMap (class_9323).
package net.minecraft;

import java.util.Map;

public record class_9323(Map<class_9331<?>, Object> values) {
    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) { return (T) values.getOrDefault(type, fallback); }
}
