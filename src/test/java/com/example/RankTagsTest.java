/*
 * Tests the mod through one shared server by reading the team list that the teams console line
 * prints after joins, team moves, ticks, config reloads and cleanup commands. The tests share
 * players, teams and the config file, so each one builds on what the earlier ones left.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

// The mod loads once, as on a server; tests run in name order
@TestMethodOrder(MethodOrderer.MethodName.class)
class RankTagsTest {
    static final Path CONFIG = Path.of("config/ranktags.config.json");
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // Removing the config first lets job1Loading show that starting the mod writes the file
        // again.
        Files.deleteIfExists(CONFIG);
        server = new MinecraftServer();
    }

    static String teams(String... lines) {
        for (String line : lines) server.console(line);
        return server.console("teams");
    }

    @Test
    void job1Loading() {
        assertTrue(Files.exists(CONFIG));
        // Level 4 picks OWNERS, the last constant of the permission enum that the join line
        // indexes.
        assertTrue(teams("join Ann 4").contains("no_team__perm4__797bad90 [Owner] [Ann]"));
    }

    @Test
    void job2RankOnJoin() {
        server.console("team blue Bob");
        // Coloring blue before Bob joins lets the last assert check that the color reaches his
        // rank team.
        server.method_3845().method_1153("blue").method_1141("BLUE");
        assertTrue(teams("join Bob 4").contains("blue__perm4__faa5dca3 [Owner] [Bob]"));
        assertEquals("BLUE", server.method_3845().method_1153("blue__perm4__faa5dca3").method_1202());
    }

    @Test
    void job3TeamChange() {
        assertTrue(teams("join Cid 4", "team red Cid", "tick 1").contains("red__perm4__2974bc93 [Owner] [Cid]"));
    }

    @Test
    void job4CleanupByTicks() {
        String teams = teams("join Dan 4", "team green Dan", "tick 1200");
        // The plain green team stays listed but empty once the mod has moved Dan into his rank
        // team.
        assertTrue(teams.contains("green__perm4__aa5ea426 [Owner] [Dan]") && teams.contains("\ngreen []"));
        assertFalse(teams.contains("no_team__perm4__aa5ea426"));
    }

    @Test
    void job5Reload() throws Exception {
        teams("team red Eve", "join Eve 3");
        Files.writeString(CONFIG, "{\"ranks\":{\"3\":\"[Boss]\"}}");
        assertEquals("§aRankTags config reloaded & teams cleaned.\n", server.console("ranktags reload"));
        Files.writeString(CONFIG, "{broken");
        // The broken file must leave the [Boss] rank from the first reload in force.
        assertTrue(teams("ranktags reload", "tick 1").contains(" [Boss] [Eve]"));
    }

    @Test
    void job6Cleanup() {
        teams("join Hal 0", "team red Ann", "tick 1");
        // Hal joined at level 0, which is ALL, so the requirement fails and the console prints an
        // Error line.
        assertTrue(server.console("as Hal ranktags cleanup").startsWith("Error"));
        assertEquals("§aRankTags teams cleaned.\n", server.console("as Ann ranktags cleanup"));
        assertFalse(teams().contains("no_team__perm"));
    }
}
