package net.evmerex.mendingfixclient.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class Utils {
    /**
     * Filled only by Packets with the server's reply. It stays empty until then, so every
     * combining cost falls back to 1.
     */
    public static Map<String, Integer> enchantmentToCostMap = new HashMap<>();

    /**
     * Used to calculate the XP cost of combining multiple enchanted books on an anvil.
     * @param book Enchanted book to combine
     * @return Returns at least 1, as it's the minimum possible XP cost of combining a book on an anvil
     */
    public static int calculateBookCombiningCost(class_1799 book) {
        // Get all enchantments on the selected book
        class_9304 bookEnchantmentsComponent = book.method_57353()
                .method_58695(class_9334.field_49643, class_9304.field_49385);
        Set<class_6880<class_1887>> bookEnchantments = bookEnchantmentsComponent.method_57534();

        int cost = 0;
        // Calculate the cost by adding each XP cost of each enchant on the book.
        // 1 enchantment VI costs 6 XP, but 2 enchantments I cost 2 XP each or 4 XP in total.
        for (var bookEnchantment : bookEnchantments) {
            // An enchantment missing from the map adds 0. A cost of 2 at level 3 adds 6.
            cost += enchantmentToCostMap.getOrDefault(bookEnchantment.method_55840(), 0) * bookEnchantmentsComponent.method_57536(bookEnchantment);
        }
        // A book whose enchantments are all unmapped, or that has none, still costs 1.
        return Math.max(cost, 1);
    }

    /**
     * Used to calculate the XP cost of combining enchanted items on an anvil before applying the multiplier, before mending is applied.<br>
     * This only calculates the additional cost of combining two identical items where both have enchantments present on the item, ignoring the repair cost of the item.
     * @param stack Enchanted item to combine
     * @return Returns at least 1, as it's the minimum possible XP cost of combining two items with the same enchantments on an anvil
     */
    public static int calculateItemCombiningCost(class_1799 stack) {
        // Get all enchantments on the selected item
        class_9304 stackEnchantmentsComponent = stack.method_58657();
        Set<class_6880<class_1887>> stackEnchantments = stackEnchantmentsComponent.method_57534();

        int cost = 0;
        // Calculate the cost by adding each XP cost of each enchant on the item
        for (var enchantment : stackEnchantments) {
            // Same rule as for books: cost times level, and unmapped enchantments add 0.
            cost += enchantmentToCostMap.getOrDefault(enchantment.method_55840(), 0) * stackEnchantmentsComponent.method_57536(enchantment);
        }
        return Math.max(cost, 1);
    }

    /**
     * Used to build the repair cost message to eventually appear on the anvil GUI when hovering the item.
     * The shown repair cost is capped by a limit that depends on the item's Mending level.
     * @param stack The enchanted item
     * @return The repair cost and its limit, e.g. "3 / 64"
     */
    public static String calculateItemRepairCostMessage(class_1799 stack) {
        // A missing stored value counts as 0, so it is shown as 1.
        int repairCost = stack.method_58695(class_9334.field_49639, 0) + 1;

        // Only Mending caps the shown value. A stored 40 shows "41 / 64" without Mending, "32 / 32
        // ∞" at level 1 and "16 / 16 ∞" at level 2 or above.
        return switch (getMendingLevel(stack)) {
            case 0 -> (repairCost + " / 64");
            case 1 -> (Math.min(repairCost, 32) + " / 32 ∞");
            default -> (Math.min(repairCost, 16) + " / 16 ∞");
        };
    }

    /**
     * Returns the level of Mending on the provided item stack.
     * If there is no Mending present, the return value will be 0.
     */
    private static int getMendingLevel(class_1799 stack) {
        class_9304 stackEnchantmentsComponent = stack.method_58657();
        Set<class_6880<class_1887>> enchantments = stackEnchantmentsComponent.method_57534();
        if (!enchantments.isEmpty()) {
            for (class_6880<class_1887> enchantment : enchantments) {
                // The first enchantment matching field_9101 decides the level.
                if (enchantment.method_40224(class_1893.field_9101::equals)) {
                    return stackEnchantmentsComponent.method_57536(enchantment);
                }
            }
        }
        // Returning 0 selects the uncapped "/ 64" message.
        return 0;
    }
}
