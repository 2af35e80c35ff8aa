/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * launch settings of Flutter activities.
 */
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {

    private FlutterActivityLaunchConfigs() {
    }

    /** Whether the window behind the Flutter UI shows through. */
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
