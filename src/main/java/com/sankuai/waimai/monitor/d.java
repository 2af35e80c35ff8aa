// Stand-in for the waimai monitor SDK's entry point (obfuscated name d) (not the original).
package com.sankuai.waimai.monitor;

import android.content.Context;

/**
 * Keeps the application context and the host callback the error code monitor reads from.
 */
public final class d {
    public static Context context;
    public static e hostCallback;

    private d() {
    }

    public static void a(Context appContext, e callback) {
        context = appContext.getApplicationContext();
        hostCallback = callback;
    }
}
