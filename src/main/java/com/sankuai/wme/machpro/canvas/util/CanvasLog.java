package com.sankuai.wme.machpro.canvas.util;

import android.util.Log;

/**
 * Log helper of the canvas component: formats the message and prints it at the given priority.
 */
public class CanvasLog {
    public static final String TAG = "WMBCanvas";

    public static void log(int priority, String format, Object... args) {
        Log.println(priority, TAG, String.format(format, args));
    }
}
