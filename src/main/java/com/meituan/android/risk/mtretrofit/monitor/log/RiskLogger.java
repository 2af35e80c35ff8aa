/*
 * Routes risk-module log messages to two sinks: the Android log when the static debugEnabled flag
 * is on, and Logan only for messages flagged important. Both sinks receive the same tag, built by
 * putting TAG_PREFIX in front of the caller's tag.
 */
package com.meituan.android.risk.mtretrofit.monitor.log;

import android.support.annotation.NonNull;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;

@SuppressWarnings({"AlibabaUndefineMagicConstant", "PointlessBooleanExpression", "ConstantConditions"})
public final class RiskLogger {

    public static final String TAG_PREFIX = "【RISK】MT--";

    // Logan log type used for all risk log entries
    public static final int LOG_TYPE = 0x45;

    // when set, messages are also printed to the Android log
    public static boolean debugEnabled;

    static {
        Paladin.record(136233171413878862L);
        debugEnabled = false;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    private static boolean isDebugEnabled() {
        return debugEnabled;
    }

    // Debug printing and Logan writing are independent of each other. An unimportant message can
    // still reach the Android log, and an important one reaches Logan even with debugging off.
    public static void logMessage(@NonNull String tag, @NonNull String message, boolean important) {
        if (isDebugEnabled()) {
            Log.e(TAG_PREFIX + tag, message);
        }
        if (!important) {
            return;
        }
        Logan.w(TAG_PREFIX + tag + " " + message, LOG_TYPE);
    }

    // Same routing as logMessage, with the throwable's message appended. A throwable whose
    // getMessage is null appends the text null.
    @SuppressWarnings("unused")
    private static void logMessageWithThrowable(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable, boolean important) {
        if (isDebugEnabled()) {
            Log.e(TAG_PREFIX + tag, message + ", throwable = " + throwable.getMessage());
        }
        if (!important) {
            return;
        }
        Logan.w(TAG_PREFIX + tag + " " + message + ", throwable = " + throwable.getMessage(), LOG_TYPE);
    }
}
