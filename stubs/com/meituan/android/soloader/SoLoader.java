// Stand-in for com.meituan.android.soloader.SoLoader, Meituan's native library loader (not the original).
package com.meituan.android.soloader;

import android.content.Context;

/** Loads the app's native libraries once it has been given the application context. */
public final class SoLoader {

    private static volatile Context appContext;
    private static volatile boolean nativeExopackage;

    private SoLoader() {
    }

    public static void init(Context context, boolean isNativeExopackage) {
        appContext = context == null ? null : context.getApplicationContext();
        nativeExopackage = isNativeExopackage;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    /** Loads lib{shortName}.so from the app's library directory. */
    public static boolean loadLibrary(String shortName) {
        System.loadLibrary(shortName);
        return true;
    }
}
