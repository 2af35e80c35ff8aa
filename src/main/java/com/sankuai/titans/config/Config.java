package com.sankuai.titans.config;

/**
 * Titans' remote configuration; switcher holds the feature switches (geolocation is allowed
 * unless the configuration turns it off).
 */
public class Config {
    public Switcher switcher = new Switcher();

    public static class Switcher {
        public boolean allowGeolocation = true;
    }
}
