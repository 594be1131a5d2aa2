// Stand-in for Minecraft's ItemStack (class_1799).
package net.minecraft;

/**
 * Components are fixed once built; Minecraft's stacks can change theirs.
 */
public record class_1799(class_9323 method_57353, class_9304 method_58657) {
    public <T> T method_58695(class_9331<? extends T> type, T fallback) { return method_57353.method_58695(type, fallback); }
}
