/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * the embedding's log settings; messages below the set level (android.util.Log priorities) are
 * not written.
 */
package io.flutter;

public final class Log {

    private static int logLevel = android.util.Log.DEBUG;

    private Log() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
