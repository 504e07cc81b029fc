/*
 * Reads the streaming settings from a Forge Configuration file into static fields when
 * constructed, saving the file only if a value was added or changed; static getters read those
 * fields, so they are unset until an instance is built.
 */
package com.lornelia.confluxcubes;

import java.io.File;
import java.util.UUID;

import net.minecraftforge.common.config.Configuration;

public class ConfluxCubesConfig {
    
    private static String apiKey;
    private static int updateCheckDelayMillis;
    private static String apiUrl;

    private final Configuration config;
    
    public ConfluxCubesConfig(File file) {
     
        this.config = new Configuration(file);
        this.syncConfigData();
    }
    
    private void syncConfigData() {
        
        this.config.addCustomCategoryComment("streaming", "This section is used for custom integration with Streaming platforms such as Twitch.tv.");
        
        apiKey = this.config.getString("apiKey", "streaming", "", "The API key for the Twitch extension. This is required if you want Twitch integration.");
        // Seconds are limited to 5 through 3600 (default 15) and then turned into milliseconds, so
        // 15 gives 15000.
        updateCheckDelayMillis = 1000 * this.config.getInt("updateCheckSeconds", "streaming", 15, 5, 3600, "The amount of seconds of delay between checking for new cubes.");
        apiUrl = this.config.getString("apiUrl", "streaming", "https://cubeapi.example", "The address of the cube API, without a trailing slash. Each request adds its path to it.");

        if(this.config.hasChanged()) {
            this.config.save();
        }
    }
    
    /**
     * UUID.fromString throws IllegalArgumentException unless the key has UUID form;
     * isValidStreamer only tests that the key is non-empty.
     */
    public static UUID getAPIKey() {
        return UUID.fromString(apiKey);
    }
    
    public static boolean isValidStreamer() {
        return !apiKey.isEmpty();
    }
    
    public static int getUpdateCheckDelay() {
        return updateCheckDelayMillis;
    }
    
    public static String getApiUrl() {
        return apiUrl;
    }
}
