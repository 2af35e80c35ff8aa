// Stand-in for MRN's DebugKitSwitcher (com.meituan.android.mrn.debug, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.debug;

import android.content.Context;

/**
 * Switch for MRN's debug kit (the float button on MRN pages), kept in the app's preferences; and
 * whether the debug tools work against the online bundle server.
 */
public class DebugKitSwitcher {
    private static final String PREFS = "mrn_debug_kit";
    private static final String KEY = "enabled";

    /** True when the debug tools use the online (production) bundle server. */
    public static volatile boolean isOnline = true;

    public static boolean isEnabled(Context context) {
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, enabled).apply();
        }
    }
}
