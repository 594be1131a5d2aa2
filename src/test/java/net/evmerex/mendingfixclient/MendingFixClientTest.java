/*
 * Checks that, once MendingFixClientClient is initialized, each server join leaves
 * Utils.enchantmentToCostMap holding exactly that server's map. It also checks that the anvil
 * screen, loaded through Knot with the mod's mixins, labels costs up to 64.
 */
package net.evmerex.mendingfixclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.Map;
import net.evmerex.mendingfixclient.util.Utils;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class MendingFixClientTest {
    @Test
    void joiningAServerReplacesTheCostMapWithItsOwn() {
        new MendingFixClientClient().onInitializeClient();
        Main.join("minecraft:mending=2,minecraft:sharpness=1");
        assertEquals(Map.of("minecraft:mending", 2, "minecraft:sharpness", 1), Utils.enchantmentToCostMap);
        Main.join("minecraft:sharpness=3");
        assertEquals(Map.of("minecraft:sharpness", 3), Utils.enchantmentToCostMap);
        // This server drops every request and never replies, yet the map is expected empty rather
        // than still holding sharpness=3, so joining clears the old costs.
        class_310.INSTANCE.server = (channel, buf) -> {};
        ClientPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(null, null, class_310.INSTANCE));
        assertEquals(Map.of(), Utils.enchantmentToCostMap);
    }

    @Test
    void anvilLoadedThroughKnotShowsCostsUpTo64() throws Exception {
        // Reached by reflection because a direct reference would bind to the test loader's
        // class_471, which has no mixins and calls 40 and above too expensive.
        Class<?> anvilScreen = Knot.boot().loadClass("net.minecraft.class_471");
        Method drawForeground = anvilScreen.getMethod("drawForeground", int.class);
        Object anvil = anvilScreen.getConstructor().newInstance();
        assertEquals("Enchantment Cost: 64", drawForeground.invoke(anvil, 64));
        assertEquals("Too Expensive!", drawForeground.invoke(anvil, 65));
    }
}
