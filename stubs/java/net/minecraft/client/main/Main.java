// Stand-in for Minecraft's client start, with a stand-in server that sends the cost map it is given.
package net.minecraft.client.main;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.evmerex.mendingfixclient.util.Utils;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.*;

public class Main {
    // args: the server's cost map ("id=cost,...") and the anvil's level costs ("39,40,...").
    public static void main(String[] args) {
        join(args[0]);
        System.out.println("Enchantment cost map: " + Utils.enchantmentToCostMap);
        for (String levelCost : args[1].split(",")) {
            System.out.println(levelCost + ": " + new class_471().drawForeground(Integer.parseInt(levelCost)));
        }
    }

    public static void join(String costs) {
        Map<String, Integer> map = new HashMap<>();
        for (String entry : costs.split(",")) {
            String[] idAndCost = entry.split("=");
            map.put(idAndCost[0], Integer.parseInt(idAndCost[1]));
        }
        // Replies at once inside the client's send and ignores other channels; a real server's
        // reply arrives later over the network.
        class_310.INSTANCE.server = (channel, buf) -> {
            if (channel.toString().equals("mendingfix:ask_for_map")) {
                class_2540 reply = new class_2540(Unpooled.buffer());
                reply.method_34063(map, class_2540::method_10814, class_2540::method_53002);
                ClientPlayNetworking.receive(class_2960.method_60655("mendingfix", "send_map"), reply);
            }
        };
        ClientPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(null, null, class_310.INSTANCE));
    }
}
