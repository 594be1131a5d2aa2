/*
 * Client entry point that registers the payload types and the map receiver. On every server join
 * it empties the local enchantment cost map and asks the server for a fresh copy.
 */
package net.evmerex.mendingfixclient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.evmerex.mendingfixclient.network.AskForEnchantmentCostMapPayload;
import net.evmerex.mendingfixclient.network.Packets;
import net.evmerex.mendingfixclient.util.Utils;

@Environment(EnvType.CLIENT)
public class MendingFixClientClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Registration runs once, before any join handler fires, so the payload types exist by the
        // time the request is sent.
        Packets.register();

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            MendingFixClient.LOGGER.info("Connected to server, requesting enchantment cost map...");
            // The map is cleared before the request so costs from an earlier server are not
            // reused; until the reply lands, Utils finds no entries and counts each enchantment as
            // 0.
            Utils.enchantmentToCostMap.clear();
            ClientPlayNetworking.send(new AskForEnchantmentCostMapPayload());
        });
    }
}
