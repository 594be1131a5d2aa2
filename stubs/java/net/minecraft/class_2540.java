// Stand-in for Minecraft's PacketByteBuf (class_2540), on a Netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.*;

public record class_2540(ByteBuf buf) {
    public int readInt() { return buf.readInt(); }

    public void method_53002(int value) { buf.writeInt(value); }

    public String method_19772() { return buf.readCharSequence(readInt(), StandardCharsets.UTF_8).toString(); }

    public void method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Length and map-size prefixes are four-byte ints here; Minecraft's packet buffer writes
        // VarInts.
        buf.writeInt(bytes.length).writeBytes(bytes);
    }

    public <K, V> Map<K, V> method_34067(Function<class_2540, K> keyReader, Function<class_2540, V> valueReader) {
        Map<K, V> map = new HashMap<>();
        for (int i = readInt(); i > 0; i--) map.put(keyReader.apply(this), valueReader.apply(this));
        return map;
    }

    public <K, V> void method_34063(Map<K, V> map, BiConsumer<class_2540, K> keyWriter, BiConsumer<class_2540, V> valueWriter) {
        method_53002(map.size());
        map.forEach((key, value) -> { keyWriter.accept(this, key); valueWriter.accept(this, value); });
    }
}
