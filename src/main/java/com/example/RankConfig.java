/*
 * Loads a JSON mapping from permission level to rank text into a static map and answers lookups
 * from it. load() first copies the bundled "ranktags.config.json" into the Fabric config directory
 * if no copy exists there, then reads that file's "ranks" object. getRank only reads the map, so
 * every lookup returns an empty string until load has filled it.
 */
package com.example;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class RankConfig {
    private static final Map<Integer, String> RANKS = new HashMap<>();

    public static void load() {
        try {
            File configDir = FabricLoader.getInstance().getConfigDir().toFile();
            if (!configDir.exists()) configDir.mkdirs();

            File configFile = new File(configDir, "ranktags.config.json");
            if (!configFile.exists()) {
                InputStream in = RankConfig.class.getClassLoader().getResourceAsStream("ranktags.config.json");
                if (in != null) Files.copy(in, configFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }

            try (FileReader reader = new FileReader(configFile)) {
                JsonObject root = new Gson().fromJson(reader, JsonObject.class);
                JsonObject ranks = root.getAsJsonObject("ranks");

                // Clearing just before refilling lets load run again on reload without keeping
                // levels that were removed from the file; if the file cannot be read or parsed,
                // the exception is thrown earlier and the old entries stay.
                RANKS.clear();
                for (String key : ranks.keySet()) {
                    RANKS.put(Integer.parseInt(key), ranks.get(key).getAsString());
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing file, bad JSON or a non-numeric key, is printed and
            // swallowed, so startup goes on with whatever the map holds.
            e.printStackTrace();
        }
    }

    public static String getRank(int permissionLevel) {
        // Levels with no entry return an empty string, which callers treat as having no rank.
        return RANKS.getOrDefault(permissionLevel, "");
    }
}
