// Stand-in for Minecraft's RegistryEntry (class_6880).
package net.minecraft;

import java.util.function.Predicate;

public record class_6880<T>(class_2960 key) {
    public String method_55840() { return key.toString(); }

    public boolean method_40224(Predicate<class_2960> predicate) { return predicate.test(key); }
}
