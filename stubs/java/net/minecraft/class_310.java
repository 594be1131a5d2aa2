// Stand-in for Minecraft's MinecraftClient (class_310): the client thread and the connection to the server.
package net.minecraft;

import java.util.function.BiConsumer;

public class class_310 {
    public static final class_310 INSTANCE = new class_310();
    // Takes a payload's channel and bytes; the client start sets it on joining a server.
    public BiConsumer<class_2960, class_2540> server;

    // The stand-in's only thread is the client's: the task runs at once.
    public void execute(Runnable task) { task.run(); }
}
