// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each channel, one registry a direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.*;

public class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry(), S2C = new PayloadTypeRegistry();
    private final Map<class_2960, class_9139<class_2540, class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playC2S() { return C2S; }

    public static PayloadTypeRegistry playS2C() { return S2C; }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_2540, T> codec) {
        // Re-registering an id overwrites here; Fabric's registry throws.
        codecs.put(id.id(), (class_9139<class_2540, class_8710>) codec);
    }

    public class_9139<class_2540, class_8710> codec(class_2960 channel) {
        return Objects.requireNonNull(codecs.get(channel), "No payload type for " + channel);
    }
}
