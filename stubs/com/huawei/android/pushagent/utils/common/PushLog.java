// Stand-in for the Huawei push agent's PushLog (com.huawei.android.pushagent, not served; not the original): only the calls DecoupledUtil makes, written to the Android log.
package com.huawei.android.pushagent.utils.common;

import android.util.Log;

/**
 * Push agent logging; this stand-in passes the lines on to the Android log.
 */
public final class PushLog {
    private PushLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
