/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * the older plugin registration (a Registrar per plugin key, giving the activity, the context and
 * the messenger) and the result listeners plugins of both kinds use.
 */
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface PluginRegistry {

    /**
     * The registrar for a plugin.
     *
     * @throws IllegalStateException when the key is already in use
     */
    Registrar registrarFor(String pluginKey);

    interface Registrar {

        Activity activity();

        /** The application context. */
        Context context();

        BinaryMessenger messenger();
    }

    /** Told of an activity result; returns true when it handled it. */
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /** Told of a permission request's result; returns true when it handled it. */
    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
