// Stand-in for Minecraft's AnvilScreen (class_471): the label drawn for a level cost.
package net.minecraft;

public class class_471 {
    public String drawForeground(int levelCost) {
        return levelCost >= 40 ? "Too Expensive!" : "Enchantment Cost: " + levelCost;
    }
}
