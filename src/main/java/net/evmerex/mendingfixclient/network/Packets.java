/*
 * Defines the two channel IDs and registers both payload codecs along with the handler for the
 * server's reply. The request goes out from the join handler in MendingFixClientClient, and the
 * reply arrives here and replaces the contents of Utils.enchantmentToCostMap.
 */
package net.evmerex.mendingfixclient.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.evmerex.mendingfixclient.MendingFixClient;
import net.evmerex.mendingfixclient.util.Utils;

@Environment(EnvType.CLIENT)
public class Packets {
    /**
     * The namespace is the mod ID, so these IDs only line up with a server that registers the same
     * namespace and path.
     */
    public static final class_2960 ASK_FOR_MAP = class_2960.method_60655(MendingFixClient.MOD_ID, "ask_for_map");
    public static final class_2960 SEND_MAP = class_2960.method_60655(MendingFixClient.MOD_ID, "send_map");

    public static void register() {
        // C2S messages
        PayloadTypeRegistry.playC2S().register(AskForEnchantmentCostMapPayload.ID, AskForEnchantmentCostMapPayload.CODEC);
        // S2C messages
        PayloadTypeRegistry.playS2C().register(SendEnchantmentCostMapPayload.ID, SendEnchantmentCostMapPayload.CODEC);

        ClientPlayNetworking.registerGlobalReceiver(SendEnchantmentCostMapPayload.ID, (payload, context) -> {
            // The map update is passed to the client's executor instead of being done inline in
            // the receiver.
            context.client().execute(() -> {
                MendingFixClient.LOGGER.info("Received enchantment to cost map from server");

                // Clearing before putAll makes the map an exact copy of the reply, so keys the
                // server omits count as cost 0 in Utils.
                Utils.enchantmentToCostMap.clear();
                Utils.enchantmentToCostMap.putAll(payload.enchantmentToCostMap());
            });
        });
    }
}
