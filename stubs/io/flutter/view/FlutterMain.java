/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * the older static entry to the Flutter loader, passing each step to FlutterInjector's loader.
 */
package io.flutter.view;

import android.content.Context;

import io.flutter.FlutterInjector;

public final class FlutterMain {

    private FlutterMain() {
    }

    public static void startInitialization(Context applicationContext) {
        FlutterInjector.instance().flutterLoader().startInitialization(applicationContext);
    }

    public static void ensureInitializationComplete(Context applicationContext, String[] args) {
        FlutterInjector.instance().flutterLoader().ensureInitializationComplete(applicationContext, args);
    }
}
