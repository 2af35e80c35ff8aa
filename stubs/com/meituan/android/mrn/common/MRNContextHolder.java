// Stand-in for MRN's MRNContextHolder (com.meituan.android.mrn.common, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.common;

import android.content.Context;

/**
 * Holds the application context MRN was started with (set by MRNLauncherFactory).
 */
public class MRNContextHolder {
    private static volatile Context context;

    public static void setContext(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }
}
