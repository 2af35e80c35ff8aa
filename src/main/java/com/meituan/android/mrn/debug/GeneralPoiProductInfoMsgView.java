// Stand-in for MRN's debug entry points, under the name the app imports (com.meituan.android.mrn.debug, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Opens MRN's developer screen, or a debug page loaded from a development server.
 */
public class GeneralPoiProductInfoMsgView {

    /** Opens MRN's developer screen (MRNDevActivity). */
    public static void jumpToDebug(Context context) {
        Intent intent = new Intent(context, MRNDevActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the debug activity, telling it the development server to load from ("server") and the
     * remaining page parameters ("params"); nothing happens without an activity class.
     */
    public static void openDebug(Context context, Class<? extends Activity> debugUI, String serverUrl, HashMap<String, Object> params) {
        if (context == null || debugUI == null) {
            return;
        }
        Intent intent = new Intent(context, debugUI);
        intent.putExtra("server", serverUrl);
        if (params != null) {
            intent.putExtra("params", (Serializable) params);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
