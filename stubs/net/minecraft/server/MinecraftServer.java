// Stand-in for a Minecraft server with Fabric Loader: loads the mods of fabric.mod.json, takes console lines.
package net.minecraft.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_11560;
import net.minecraft.class_12086;
import net.minecraft.class_12094;
import net.minecraft.class_2168;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324(new ArrayList<>());
    private final class_269 scoreboard = new class_269();
    private final Map<class_11560, class_12094> ops = new HashMap<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    // Loads the mods as Fabric Loader does, then lets them register their commands
    public MinecraftServer() throws Exception {
        var modJson = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8);
        JsonObject mod = new Gson().fromJson(modJson, JsonObject.class);
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT) callback.register(dispatcher, null, null);
    }

    public class_3324 method_3760() { return playerManager; }
    public class_269 method_3845() { return scoreboard; }
    public class_12086 method_3835(class_11560 player) { return new class_12086(ops.getOrDefault(player, class_12094.ALL)); }

    // A player connects in offline mode with an op level from 0 to 4
    public class_3222 join(String name, int level) {
        var id = new class_11560(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        ops.put(id, class_12094.values()[level]);
        class_3222 player = new class_3222(id, scoreboard);
        playerManager.method_14571().add(player);
        for (ServerPlayConnectionEvents.Join listener : ServerPlayConnectionEvents.JOIN) listener.onPlayReady(new class_3244(player), null, this);
        return player;
    }

    // As vanilla /team join: adds the team if it is missing and puts the member on it
    public void team(String team, String member) {
        class_268 found = scoreboard.method_1153(team);
        scoreboard.method_1172(member, found != null ? found : scoreboard.method_1171(team));
    }

    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            for (Consumer<MinecraftServer> listener : ServerTickEvents.END_SERVER_TICK) listener.accept(this);
        }
    }

    // Runs a typed command as the console and returns its feedback
    public String command(String line) {
        StringBuilder feedback = new StringBuilder();
        dispatcher.execute(line, new class_2168(this, feedback::append));
        return feedback.toString();
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "join" -> server.join(words[1], Integer.parseInt(words[2]));
                    case "team" -> server.team(words[1], words[2]);
                    case "tick" -> server.tick(Integer.parseInt(words[1]));
                    case "teams" -> server.scoreboard.method_1159().forEach(team -> System.out.println(
                            team.method_1197() + " suffix=\"" + team.getSuffix().getString() + "\" members=" + team.method_1204()));
                    default -> System.out.println(server.command(line));
                }
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
    }
}
