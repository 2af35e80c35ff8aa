/* Stand-in for the crash-reporting service SDK (outside code, not served by a registry): a plain
 * stand-in that writes reported exceptions to the Android log instead of uploading them. Only what
 * this app calls; written from the project's callers. */
package com.meituan.crashreporter;

import android.util.Log;

public class CrashReporter {
    private static final String TAG = "CrashReporter";

    /** Records a caught exception; level and the custom-upload flag are kept in the log line. */
    public static void reportException(Throwable throwable, int level, String tag, boolean upload) {
        Log.e(TAG, "[" + tag + "] level=" + level + " upload=" + upload, throwable);
    }
}
