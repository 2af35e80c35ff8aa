/*
 * Routes video-recorder logging to MLog under one shared tag, so every message from these helpers
 * carries the same label; each level method passes its format string and arguments through
 * unchanged.
 */
package com.sankuai.xm.recorder;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.log.MLog;

public class VideoLog {
    /**
     * Public and not final, so assigning it changes the tag for all later calls.
     */
    public static String TAG = "Video";

    static {
        Paladin.record(2402146413219235566L);
    }

    public static void d(String format, Object... args) {
        MLog.d(TAG, format, args);
    }

    public static void i(String format, Object... args) {
        MLog.i(TAG, format, args);
    }

    public static void w(String format, Object... args) {
        MLog.w(TAG, format, args);
    }

    public static void e(String format, Object... args) {
        MLog.e(TAG, format, args);
    }

    public static void e(Throwable th, String format, Object... args) {
        MLog.e(TAG, th, format, args);
    }
}
