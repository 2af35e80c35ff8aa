/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * the older registry of one Flutter activity; each plugin key gets a Registrar over the activity
 * and the messenger.
 */
package io.flutter.app;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashSet;
import java.util.Set;

public class FlutterPluginRegistry implements PluginRegistry {

    private final Activity activity;
    private final BinaryMessenger messenger;
    private final Set<String> pluginKeys = new HashSet<>();

    public FlutterPluginRegistry(Activity activity, BinaryMessenger messenger) {
        this.activity = activity;
        this.messenger = messenger;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        if (!pluginKeys.add(pluginKey)) {
            throw new IllegalStateException("Plugin key " + pluginKey + " is already in use");
        }
        return new Registrar() {
            @Override
            public Activity activity() {
                return activity;
            }

            @Override
            public Context context() {
                return activity.getApplicationContext();
            }

            @Override
            public BinaryMessenger messenger() {
                return messenger;
            }
        };
    }
}
