package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

// The mod loads once, as on a server; tests run in name order
@TestMethodOrder(MethodOrderer.MethodName.class)
class RankTagsTest {
    static final Path CONFIG = Path.of("config/ranktags.config.json");
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        server = new MinecraftServer();
    }

    static String teams(String... lines) {
        for (String line : lines) server.console(line);
        return server.console("teams");
    }

    static String rankTeam(String base, String player) {
        return base + "__perm4__" + UUID.nameUUIDFromBytes(("OfflinePlayer:" + player).getBytes()).toString().substring(0, 8);
    }

    @Test
    void job1Loading() throws Exception {
        assertTrue(Files.exists(CONFIG));
        assertTrue(teams("join Ann 4").contains(rankTeam("no_team", "Ann") + " [Owner] [Ann]"));
    }

    @Test
    void job2RankOnJoin() {
        server.console("team blue Bob");
        server.method_3845().method_1153("blue").method_1141("BLUE");
        String teams = teams("team blue Hal", "join Hal 0", "join Bob 4");
        assertTrue(teams.contains(rankTeam("blue", "Bob") + " [Owner] [Bob]") && teams.contains("blue [Hal]"));
        assertEquals("BLUE", server.method_3845().method_1153(rankTeam("blue", "Bob")).method_1202());
    }

    @Test
    void job3TeamChange() {
        assertTrue(teams("join Cid 4", "team red Cid", "tick 1").contains(rankTeam("red", "Cid") + " [Owner] [Cid]"));
    }

    @Test
    void job4CleanupByTicks() {
        String teams = teams("join Dan 4", "team red Dan", "tick 1200");
        assertTrue(teams.contains(rankTeam("red", "Dan")) && teams.contains("\nred []"));
        assertFalse(teams.contains(rankTeam("no_team", "Dan")));
    }

    @Test
    void job5Reload() throws Exception {
        Files.writeString(CONFIG, "{\"ranks\":{\"3\":\"[Boss]\"}}");
        assertEquals("§aRankTags config reloaded & teams cleaned.\n", server.console("ranktags reload"));
        Files.writeString(CONFIG, "{broken");
        assertTrue(teams("ranktags reload", "join Eve 3").contains(" [Boss] [Eve]"));
    }

    @Test
    void job6Cleanup() {
        teams("team red Ann", "tick 1");
        assertEquals("§aRankTags teams cleaned.\n", server.console("ranktags cleanup"));
        assertFalse(teams().contains(rankTeam("no_team", "Ann")));
    }
}
