// Stand-in for MRN's ConfigInitializer (com.meituan.android.mrn.config, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.config;

/**
 * Loads MRN's remote configuration before it is used; this stand-in has none to load.
 */
public class ConfigInitializer {
    private static volatile boolean initialized;

    public static void initialize() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
