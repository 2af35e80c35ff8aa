// Stand-in for MRN's ErrorMonitor (com.meituan.android.mrn.monitor, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.monitor;

import android.util.Log;

/**
 * Reports an error caught in MRN or its hosts; here it goes to logcat.
 */
public class ErrorMonitor {
    public static void reportError(String tag, Throwable e, String extra) {
        Log.e(tag, String.valueOf(extra), e);
    }
}
