package com.meituan.android.pin.bosswifi.pinstub.utils;

import android.app.Application;
import android.content.Context;

/**
 * Last-resort application context: the Application the framework reports for this process.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * Reads ActivityThread.currentApplication() by reflection; null when it is not available.
     */
    public static Context getContext() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
