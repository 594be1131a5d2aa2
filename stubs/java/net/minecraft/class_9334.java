// Stand-in for Minecraft's DataComponentTypes (class_9334).
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9304> field_49643 = new class_9331<>();
    public static final class_9331<Integer> field_49639 = new class_9331<>();
}
