/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers.
 * The real loader unpacks the engine's native library and the app's Dart bundle; this stand-in
 * loads nothing and only keeps the order of its two steps: startInitialization, then
 * ensureInitializationComplete.
 */
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {

    /** Folder of the Flutter assets inside the app's assets. */
    private static final String FLUTTER_ASSETS_DIR = "flutter_assets";

    private Context applicationContext;
    private boolean initialized;

    public void startInitialization(Context applicationContext) {
        if (this.applicationContext != null) {
            return;
        }
        this.applicationContext = applicationContext.getApplicationContext();
    }

    /**
     * @throws IllegalStateException when startInitialization has not run
     */
    public void ensureInitializationComplete(Context applicationContext, String[] args) {
        if (initialized) {
            return;
        }
        if (this.applicationContext == null) {
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        }
        initialized = true;
    }

    public String findAppBundlePath() {
        return FLUTTER_ASSETS_DIR;
    }
}
