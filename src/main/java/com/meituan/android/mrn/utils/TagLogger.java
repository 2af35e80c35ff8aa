// Stand-in for MRN's TagLogger (com.meituan.android.mrn.utils, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.utils;

import android.util.Log;

/**
 * Logs a message or an exception to logcat under the caller's tag.
 */
public class TagLogger {

    public static void logMessage(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logException(String tag, Throwable th) {
        Log.e(tag, String.valueOf(th == null ? null : th.getMessage()), th);
    }
}
