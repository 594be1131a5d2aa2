/*
 * Empty client-to-server request for the enchantment cost map. It carries no data: the encoder
 * writes nothing and the buffer constructor reads nothing, so the receiver can tell what was sent
 * only from its ID, which is built from Packets.ASK_FOR_MAP.
 */
package net.evmerex.mendingfixclient.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

@Environment(EnvType.CLIENT)
public record AskForEnchantmentCostMapPayload() implements class_8710 {
    public static final class_8710.class_9154<AskForEnchantmentCostMapPayload> ID = new class_8710.class_9154<>(Packets.ASK_FOR_MAP);
    public static final class_9139<class_2540, AskForEnchantmentCostMapPayload> CODEC = class_9139.method_56438(AskForEnchantmentCostMapPayload::encode, AskForEnchantmentCostMapPayload::new);

    /**
     * The buffer is ignored; this constructor exists only so the codec has a decoder with the
     * shape it needs.
     */
    public AskForEnchantmentCostMapPayload(class_2540 packetByteBuf) {
        this();
    }
    // Encoder currently does nothing since this packet has no contents.
    private void encode(class_2540 packetByteBuf) {

    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
