/*
 * Moves each player into a per-player copy of their team whose suffix shows the rank text
 * configured for their permission level. The join handler and a check on every tick call
 * updatePlayerTeamWithRank whenever a player's base team name (the part before "__perm") differs
 * from the one stored in lastKnownOriginalTeams. reloadConfig clears that map so every online
 * player is processed again on the next tick. cleanupTeams deletes generated teams with no members
 * every 1200 ticks and when the "ranktags reload" or "ranktags cleanup" command runs.
 */
package com.example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class RankTagsMod implements ModInitializer {

    /**
     * Player UUID mapped to the base team name recorded after that player's last update.
     */
    private static final Map<UUID, String> lastKnownOriginalTeams = new HashMap<>();
    private static int tickCounter = 0;

    @Override
    public void onInitialize() {
        RankConfig.load();

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // The base name is stored after the update, so the tick handler does not repeat it.
            // For example, a player on "red" ends up in "red__perm2__abcd1234", whose base name is
            // still "red".
            updatePlayerTeamWithRank(server, handler.field_14140);
            class_268 current = handler.field_14140.method_5781();
            String currentName = current != null ? current.method_1197() : "no_team";
            String baseName = extractBaseTeamName(currentName);
            lastKnownOriginalTeams.put(handler.field_14140.method_5667(), baseName);
        });

        // A source for which method_44023 returns null always passes the check; any other source
        // needs a mapped level of at least 2, which is GAMEMASTERS or higher.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(class_2170.method_9247("ranktags")
                        .requires(source -> source.method_44023() == null
                                || mapPermissionLevel(source.method_9211().method_3835(source.method_44023().method_72498()).method_75009()) >= 2)
                        .then(class_2170.method_9247("reload").executes(ctx -> reloadConfig(ctx.getSource())))
                        .then(class_2170.method_9247("cleanup").executes(ctx -> manualCleanup(ctx.getSource())))
                )
        );

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCounter++;

            for (class_3222 player : server.method_3760().method_14571()) {
                class_268 current = player.method_5781();
                String currentName = current != null ? current.method_1197() : "no_team";
                String baseName = extractBaseTeamName(currentName);

                String last = lastKnownOriginalTeams.get(player.method_5667());
                // A player with no record yet, or whose base name has changed since the last
                // update, is updated again; all other players are skipped.
                if (last != null && last.equals(baseName)) continue;

                updatePlayerTeamWithRank(server, player);
                lastKnownOriginalTeams.put(player.method_5667(), baseName);
            }

            // Empty generated teams are removed about once every 1200 ticks.
            if (tickCounter >= 1200) {
                tickCounter = 0;
                cleanupTeams(server);
            }
        });
    }

    private int reloadConfig(class_2168 source) {
        RankConfig.load();
        // Clearing the map leaves every online player without a record, so the next tick re-runs
        // the update and applies the new suffixes.
        lastKnownOriginalTeams.clear();
        cleanupTeams(source.method_9211());
        source.method_9226(() -> class_2561.method_43470("§aRankTags config reloaded & teams cleaned."), false);
        return 1;
    }

    private int manualCleanup(class_2168 source) {
        cleanupTeams(source.method_9211());
        source.method_9226(() -> class_2561.method_43470("§aRankTags teams cleaned."), false);
        return 1;
    }

    private static String extractBaseTeamName(String teamName) {
        // Examples: "red__perm2__abcd1234" splits on "__" to give "red"; "red" is returned
        // unchanged; null gives "no_team". A base name that itself contains "__" is cut at its
        // first "__".
        if (teamName == null) return "no_team";
        if (teamName.contains("__perm")) {
            return teamName.split("__")[0];
        }
        return teamName;
    }

    public static void cleanupTeams(MinecraftServer server) {
        class_269 scoreboard = server.method_3845();
        List<class_268> toRemove = new ArrayList<>();

        for (class_268 team : scoreboard.method_1159()) {
            String name = team.method_1197();
            // A team is removed only if its name contains "__perm", splits into exactly three
            // parts and the team has no members. A base name that contains "__" produces more
            // parts, so that team is kept.
            if (name.contains("__perm") && name.split("__").length == 3 && team.method_1204().isEmpty()) {
                toRemove.add(team);
            }
        }

        // Teams are removed in a second loop, after the scoreboard's collection has been fully
        // walked.
        for (class_268 t : toRemove) scoreboard.method_1191(t);
    }

    private static int mapPermissionLevel(Object enumObj) {
        // Maps the constant's name to a number from 0 to 4; any other name gives 0.
        return switch (enumObj.toString()) {
            case "OWNERS" -> 4;
            case "ADMINS" -> 3;
            case "GAMEMASTERS" -> 2;
            case "MODERATORS" -> 1;
            default -> 0;
        };
    }

    public static void updatePlayerTeamWithRank(MinecraftServer server, class_3222 player) {
        int perm = mapPermissionLevel(server.method_3835(player.method_72498()).method_75009());

        String rankSuffix = RankConfig.getRank(perm);
        // With no rank configured for this level, the player stays on the current team and nothing
        // is created.
        if (rankSuffix == null || rankSuffix.isEmpty()) return;

        class_269 scoreboard = server.method_3845();
        class_268 currentTeam = player.method_5781();
        String currentName = currentTeam != null ? currentTeam.method_1197() : "no_team";
        String baseTeamName = extractBaseTeamName(currentName);

        // Null when no team has the base name, for example "no_team".
        class_268 originalTeam = scoreboard.method_1153(baseTeamName);

        // Rank teams are named <base team>__perm<level>__<first 8 chars of the player's UUID>
        String expectedTeamName = baseTeamName + "__perm" + perm + "__" + player.method_5845().substring(0, 8);
        class_268 targetTeam = scoreboard.method_1153(expectedTeamName);

        if (targetTeam == null) {
            targetTeam = scoreboard.method_1171(expectedTeamName);

            // A new team copies the original team's settings, so it differs only in the suffix set
            // below.
            if (originalTeam != null) {
                targetTeam.method_1141(originalTeam.method_1202());
                targetTeam.method_1145(originalTeam.method_1203());
                targetTeam.method_1135(originalTeam.method_1205());
                targetTeam.method_1143(originalTeam.method_1199());
                targetTeam.method_1149(originalTeam.method_1201());
                targetTeam.method_1133(originalTeam.method_1200());
                targetTeam.method_1137(originalTeam.method_1140());
                targetTeam.method_1138(originalTeam.method_1144());
            } else {
                targetTeam.method_1138(class_2561.method_43473());
            }
        }
        // The suffix is set on every call, so a reloaded config also reaches teams that already
        // exist; for example, rank "Admin" becomes " Admin".
        targetTeam.method_1139(class_2561.method_43470(" " + rankSuffix));

        String playerName = player.method_5477().getString();
        // The player leaves the old team before joining the target; the target is joined only if
        // it does not already list the player.
        if (currentTeam != null && currentTeam != targetTeam) scoreboard.method_1157(playerName, currentTeam);
        if (!targetTeam.method_1204().contains(playerName)) scoreboard.method_1172(playerName, targetTeam);
    }
}
