package com.sankuai.waimai.mach;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.singleton.ContextHolder;

/**
 * Switches and limits of the Mach bundle manager, kept per module in the app's preferences; a
 * value that was never set reads as the caller's default.
 */
public final class MachConfig {

    private static final String MODULE = "mach_pro";

    private MachConfig() {
    }

    public static int getInt(Context context, String module, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences prefs = context.getSharedPreferences(module, Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    /** Milliseconds to wait for a bundle copy into the store; 0 when not set. */
    public static long getCopyTimeout() {
        return getInt(ContextHolder.getContext(), MODULE, "copy_timeout", 0);
    }
}
