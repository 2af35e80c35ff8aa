package com.sankuai.meituan.arbiter.hook;

import android.util.Log;

/**
 * Logcat output of the router and its hook, tagged "Arbiter". Debug lines are written only while
 * ArbiterHook.isDebug(); errors always.
 */
public final class DebugLogUtil {
    public static final String TAG = "Arbiter";

    private DebugLogUtil() {
    }

    public static void d(String msg) {
        if (ArbiterHook.isDebug()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg, Throwable throwable) {
        Log.e(TAG, String.valueOf(msg), throwable);
    }

    /**
     * Joins the parts as text (null as "null") into one debug line.
     */
    public static void log(Object... parts) {
        if (!ArbiterHook.isDebug()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                builder.append(part);
            }
        }
        Log.d(TAG, builder.toString());
    }
}
