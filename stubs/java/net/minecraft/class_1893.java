// Stand-in for Minecraft's Enchantments (class_1893): Mending's key.
package net.minecraft;

public class class_1893 {
    public static final class_2960 field_9101 = class_2960.method_60655("minecraft", "mending");
}
