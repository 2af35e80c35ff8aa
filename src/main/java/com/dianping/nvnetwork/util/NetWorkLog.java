package com.dianping.nvnetwork.util;

/**
 * Log of network events worth keeping in release builds too (degradations, failed control
 * steps); written under the tag "nvnetwork-log".
 */
public class NetWorkLog {

    public static final String TAG = "nvnetwork-log";

    public static void w(String msg) {
        android.util.Log.w(TAG, String.valueOf(msg));
    }
}
