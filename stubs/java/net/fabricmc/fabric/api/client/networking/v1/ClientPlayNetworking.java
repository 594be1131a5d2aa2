// Stand-in for Fabric API's ClientPlayNetworking: payloads to and from the server, through the codecs of their channels.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;
import java.util.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;

public class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<class_8710>> receivers = new HashMap<>();

    public static void send(class_8710 payload) {
        class_2960 channel = payload.method_56479().id();
        class_2540 buf = new class_2540(Unpooled.buffer());
        PayloadTypeRegistry.playC2S().codec(channel).encoder().accept(payload, buf);
        class_310.INSTANCE.server.accept(channel, buf);
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        // A later handler for the same id replaces the earlier one here; Fabric keeps the first
        // and returns false.
        receivers.put(id.id(), (PlayPayloadHandler<class_8710>) handler);
    }

    // Hands what the server sent on a channel to its receiver.
    public static void receive(class_2960 channel, class_2540 buf) {
        class_8710 payload = PayloadTypeRegistry.playS2C().codec(channel).decoder().apply(buf);
        Objects.requireNonNull(receivers.get(channel), "No receiver for " + channel).receive(payload, () -> class_310.INSTANCE);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
