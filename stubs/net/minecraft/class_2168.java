// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 method_44023, StringBuilder output) {
    /**
     * This stub ignores broadcastToOps, which in Minecraft also relays the message to operators,
     * and only appends the text to output.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.append(feedback.get().getString() + "\n"); }
}
