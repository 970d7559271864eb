// Stand-in for the Minecraft server: loads mods as Fabric Loader does, runs console lines.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324(new ArrayList<>());
    private final class_269 scoreboard = new class_269();
    private final Map<class_11560, class_12094> ops = new HashMap<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() throws Exception {
        // In Fabric, the loader rather than the server runs mod entrypoints, before the server is
        // built, but here the main entrypoints run inside this constructor and the command
        // callbacks follow.
        var mod = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json")), JsonObject.class);
        for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null));
    }

    public class_3324 method_3760() { return playerManager; }
    public class_269 method_3845() { return scoreboard; }
    public class_12086 method_3835(class_11560 player) { return new class_12086(ops.getOrDefault(player, class_12094.ALL)); }

    private class_3222 player(String name) {
        return new class_3222(new class_11560(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes())), scoreboard);
    }

    /**
     * Minecraft's server has no such method: this one handles join, team, tick, teams and as
     * itself, sends other lines to the dispatcher, and returns the output with any exception as an
     * Error line.
     */
    public String console(String line) {
        String[] words = line.split(" ");
        StringBuilder output = new StringBuilder();
        try {
            switch (words[0]) {
                case "join" -> {
                    var player = player(words[1]);
                    ops.put(player.method_72498(), class_12094.values()[Integer.parseInt(words[2])]);
                    playerManager.method_14571().add(player);
                    ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(new class_3244(player), null, this));
                }
                case "team" -> scoreboard.method_1172(words[2], scoreboard.method_1171(words[1]));
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(this));
                }
                case "teams" -> scoreboard.method_1159().forEach(team ->
                        output.append(team.method_1197() + team.getSuffix().getString() + " " + team.method_1204() + "\n"));
                case "as" -> dispatcher.execute(line.split(" ", 3)[2], new class_2168(this, player(words[1]), output));
                default -> dispatcher.execute(line, new class_2168(this, null, output));
            }
        } catch (Exception e) {
            output.append("Error: " + e + "\n");
        }
        return output.toString();
    }

    public static void main(String[] args) throws Exception {
        var server = new MinecraftServer();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> System.out.print(server.console(line)));
    }
}
