package com.meituan.android.common.kitefly;

import android.content.Context;

import java.io.File;

/**
 * Process-wide state of the log reporter under Babel: the application context and the debug
 * switch. Babel.init and Babel.debug set them.
 */
public class KiteFly {
    public static volatile boolean isDebug = false;
    private static volatile Context sContext;

    public static void setContext(Context context) {
        if (context != null && sContext == null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Called with the new "uploader" config. Picked-up logs wait in cacheDir/kitefly_pickup for an
     * upload; there is no log server to send them to, so they stay on disk (bounded by
     * LogPickupProcessor's file cache) and this only reports how many files are waiting.
     */
    public static void flush(String config) {
        Context context = sContext;
        if (context == null) {
            return;
        }
        File dir = new File(context.getCacheDir() + "/kitefly_pickup");
        String[] files = dir.list();
        int count = files == null ? 0 : files.length;
        if (isDebug) {
            android.util.Log.d("FLY_DEBUG", "flush: " + count + " pickup file(s) kept, no upload endpoint");
        }
    }
}
