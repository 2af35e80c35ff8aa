package com.meituan.mtwebkit.internal;

import android.util.Log;

import com.meituan.mtwebkit.internal.env.EnvInfoManager;
import com.meituan.mtwebkit.internal.reporter.ReportItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports exceptions caught in the web view kernel layer: logs them and sends one
 * "MTWebViewException" metric with the exception's class, message and stack trace.
 */
public final class ExceptionReporter {

    private static final String TAG = "MTWebViewException";

    private ExceptionReporter() {
    }

    public static void report(Throwable th) {
        MTWebViewLogger.error(TAG, "caught exception", th);
        Map<String, Object> tags = new HashMap<>();
        tags.put("exception", th.getClass().getName());
        tags.put("message", String.valueOf(th.getMessage()));
        tags.put("stack", Log.getStackTraceString(th));
        EnvInfoManager.getInstance().getReporter().report(ReportItem.create(TAG, 1, tags));
    }
}
