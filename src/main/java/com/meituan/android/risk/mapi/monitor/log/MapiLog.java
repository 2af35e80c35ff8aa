/*
 * Writes risk-module log lines to two sinks: the Android error log when the static debug flag is
 * on, and a Logan log of type 69 when the caller passes split as true. Both methods read the flag
 * on every call, so changing debugEnabled at runtime takes effect on the next log line.
 */
package com.meituan.android.risk.mapi.monitor.log;

import android.support.annotation.NonNull;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;

public final class MapiLog {
    static {Paladin.record(-5731802644134134833L);}

    public static final int loganType = 69;
    public static final String tagPrefix = "【RISK】MAPI-- ";
    public static boolean debugEnabled = false;

    private static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * 记录风控日志
     */
    public static void logMessage(@NonNull String type, @NonNull String log, boolean split) {
        if (MapiLog.isDebugEnabled()) {
            Log.e(tagPrefix + type, log);
        }

        // split only decides the Logan write; the Android log line above depends on the debug flag
        // alone.
        if (!split) return;

        Logan.w(tagPrefix + type + " " + log, MapiLog.loganType);
    }

    private static void logThrowable(@NonNull String type, @NonNull String log, @NonNull Throwable throwable, boolean split) {
        if (MapiLog.isDebugEnabled()) {
            Log.e(tagPrefix + type, log + ", throwable = " + throwable.getMessage());
        }

        if (!split) return;

        Logan.w(tagPrefix + type + " " + log + ", throwable = " + throwable.getMessage(), MapiLog.loganType);
    }

}
