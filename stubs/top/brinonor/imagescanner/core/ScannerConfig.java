// Stand-in for top.brinonor.imagescanner.core.ScannerConfig (image scanner library settings, a Kotlin class with a companion), not the original: only the members MeiTuanPermission reads.
package top.brinonor.imagescanner.core;

import java.util.HashMap;
import java.util.Map;

public final class ScannerConfig {

    public static final Companion Companion = new Companion();

    private static final Map<Integer, Object> SETTINGS = new HashMap<>();

    private ScannerConfig() {
    }

    /**
     * Library settings by integer key; nothing in the sources fills it, so it stays empty and callers
     * use their own fallbacks.
     */
    public static Map<Integer, Object> settings() {
        return SETTINGS;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
