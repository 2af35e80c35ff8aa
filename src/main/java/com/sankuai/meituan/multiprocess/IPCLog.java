package com.sankuai.meituan.multiprocess;

import android.util.Log;

/**
 * Logging for the multi-process layer. Debug lines are written only when the host says it is a
 * debug build.
 */
public class IPCLog {

    private static final String TAG = "MultiProcess";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        if (MultiProcessConfig.getInstance().isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable tr) {
        Log.e(tag, String.valueOf(tr), tr);
    }

    /**
     * Reports a failure under a category, as an EventReporter event and an error line.
     */
    public static void report(String category, Throwable tr) {
        Log.e(TAG, category, tr);
        EventReporter.getInstance().event(category, 1)
                .put("process", com.sankuai.meituan.multiprocess.process.ProcessManager.getCurrentProcessName())
                .put("error", String.valueOf(tr)).send();
    }
}
