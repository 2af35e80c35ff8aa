// Stand-in for MRN's LogUtils (com.meituan.android.mrn.utils, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.utils;

import android.util.Log;

/**
 * MRN's log helper: messages are formatted with their arguments and written to logcat under the
 * "MRN" tag.
 */
public class LogUtils {
    private static final String TAG = "MRN";
    private static final LogUtils INSTANCE = new LogUtils();

    /** Receives the text found by queryLog. */
    public interface LogCallback {
        void onResult(String message);
    }

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public static void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void logError(String message, Throwable t, Object... args) {
        Log.e(TAG, format(message, args), t);
    }

    /**
     * Looks up the process's earlier log lines of the given tag and level; this stand-in keeps no
     * log history, so the callback gets an empty result.
     */
    public void queryLog(String tag, String level, LogCallback callback) {
        if (callback != null) {
            callback.onResult("");
        }
    }

    private static String format(String message, Object... args) {
        if (message == null || args == null || args.length == 0) {
            return String.valueOf(message);
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }
}
