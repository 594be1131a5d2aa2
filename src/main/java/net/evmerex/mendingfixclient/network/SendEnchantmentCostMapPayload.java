/*
 * Server-to-client payload that carries the enchantment cost map, with a string key and an integer
 * cost for each entry. The buffer constructor decodes it and encode writes the same layout, and
 * Packets copies the decoded map into Utils.
 */
package net.evmerex.mendingfixclient.network;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

@Environment(EnvType.CLIENT)
public record SendEnchantmentCostMapPayload(Map<String, Integer> enchantmentToCostMap) implements class_8710 {
    public static final class_8710.class_9154<SendEnchantmentCostMapPayload> ID = new class_8710.class_9154<>(Packets.SEND_MAP);
    public static final class_9139<class_2540, SendEnchantmentCostMapPayload> CODEC = class_9139.method_56438(SendEnchantmentCostMapPayload::encode, SendEnchantmentCostMapPayload::new);

    public SendEnchantmentCostMapPayload(class_2540 packetByteBuf) {
        // Keys are read with method_19772 and values with readInt, so the writer in encode must
        // pair its key and value functions in the same order.
        this(packetByteBuf.method_34067(class_2540::method_19772, class_2540::readInt));
    }
    private void encode(class_2540 packetByteBuf) {
        packetByteBuf.method_34063(enchantmentToCostMap, class_2540::method_10814, class_2540::method_53002);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
