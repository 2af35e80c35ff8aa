package com.meituan.mtwebkit.internal;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Application context of the mtwebkit module. It is set when the module is initialised; before
 * that, the current Application is looked up from the framework.
 */
public final class ContextHolder {

    private static volatile Context sContext;

    private ContextHolder() {
    }

    public static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    @SuppressLint("PrivateApi")
    public static Context getContext() {
        if (sContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    sContext = (Context) app;
                }
            } catch (Exception ignored) {
            }
        }
        return sContext;
    }
}
