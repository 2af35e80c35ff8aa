// Stand-in for the multi-process SDK's IPCLog (com.sankuai.meituan.multiprocess, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess;

import android.util.Log;

/**
 * Logcat output of the IPC layer; report logs a failure under its name.
 */
public class IPCLog {
    private static final String TAG = "MCIPC";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e == null ? null : e.getMessage()), e);
    }

    public static void report(String name, Throwable e) {
        Log.e(TAG, name, e);
    }
}
