/*
 * Checks the Utils cost helpers on hand-built stacks: book and item combining costs taken from the
 * cost map, and the repair-cost message.
 */
package net.evmerex.mendingfixclient.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class UtilsTest {
    static final class_6880<class_1887> MENDING = new class_6880<>(class_1893.field_9101);
    static final class_6880<class_1887> SHARPNESS = new class_6880<>(class_2960.method_60655("minecraft", "sharpness"));

    /**
     * The first map feeds component lookups (field_49643 holds a class_9304, field_49639 an
     * Integer), and the enchantments are kept apart from it.
     */
    static class_1799 stack(Map<class_9331<?>, Object> components, Map<class_6880<class_1887>, Integer> enchantments) {
        return new class_1799(new class_9323(components), new class_9304(enchantments));
    }

    @Test
    void combiningCostIsCostTimesLevelSummedAndAtLeastOne() {
        // The map is static and MendingFixClientTest also replaces it, so it is set here before
        // use.
        Utils.enchantmentToCostMap = new HashMap<>(Map.of("minecraft:sharpness", 2));
        class_1799 book = stack(Map.of(class_9334.field_49643, new class_9304(Map.of(SHARPNESS, 3, MENDING, 5))), Map.of(SHARPNESS, 1));
        // Book cost reads the field_49643 component, 2 × sharpness 3 = 6, with unmapped Mending
        // adding nothing; item cost reads the enchantments, 2 × 1 = 2.
        assertEquals(6, Utils.calculateBookCombiningCost(book));
        assertEquals(2, Utils.calculateItemCombiningCost(book));
        class_1799 unmapped = stack(Map.of(), Map.of(MENDING, 2));
        // Nothing here is in the map, so each sum is 0 and is raised to 1.
        assertEquals(1, Utils.calculateBookCombiningCost(unmapped));
        assertEquals(1, Utils.calculateItemCombiningCost(unmapped));
    }

    @Test
    void repairCostMessageIsCappedByTheMendingLevel() {
        // The shown cost is one more than field_49639 (1 without it, 41 for 40), capped at 64;
        // Mending 1 and 2 lower the cap to 32 and 16, and a cost over the cap shows as the cap
        // with ∞.
        assertEquals("1 / 64", Utils.calculateItemRepairCostMessage(stack(Map.of(), Map.of())));
        Map<class_9331<?>, Object> cost40 = Map.of(class_9334.field_49639, 40);
        assertEquals("41 / 64", Utils.calculateItemRepairCostMessage(stack(cost40, Map.of(SHARPNESS, 1))));
        assertEquals("32 / 32 ∞", Utils.calculateItemRepairCostMessage(stack(cost40, Map.of(MENDING, 1))));
        assertEquals("16 / 16 ∞", Utils.calculateItemRepairCostMessage(stack(cost40, Map.of(MENDING, 2))));
    }
}
