/*
 * Sends a tag and a key-value map to Babel's real-time channel and, when the static debug flag is
 * set, echoes the same data through LogUtils2 under a per-method label. Each log method builds a
 * Log record with an empty-string builder argument, sets the tag, turns the general channel on,
 * attaches the map as optional fields and calls Babel.logRT. Any Throwable from that path is
 * printed and swallowed, so the debug echo still runs afterwards.
 */
package com.meituan.android.qqclue.baselib;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class BabelHelper {

    /**
     * Static flag that every log method reads after the Babel send; it is set through
     * setDebugEnabled and shared by all callers.
     */
    public static boolean debugEnabled;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static AtomicLong counter = new AtomicLong(0);

    public static final long intervalMs = 2000;

    static {
        Paladin.record(2045490273561024484L);
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        BabelHelper.debugEnabled = debugEnabled;
    }

    private static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void logMessage(String tag, String msg) {
        // Wraps the single message under the key bizMsg so it goes through the same map-based path
        // as log.
        Map<String, Object> map = new HashMap<>();
        map.put("bizMsg", msg);
        log(tag, map);
    }

    public static void log(String tag, Map<String, Object> map) {
        try {
            Log.Builder builder = new Log.Builder("");
            builder.tag(tag).generalChannelStatus(true).optional(map);
            Babel.logRT(builder.build());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (isDebugEnabled()) {
            LogUtils2.logWithTagAndExtras("BabelHelper.log:", tag, map);
        }
    }

    public static void logRealTime(String tag, Map<String, Object> map) {
        try {
            Log.Builder builder = new Log.Builder("");
            builder.tag(tag).generalChannelStatus(true).optional(map);
            Babel.logRT(builder.build());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (isDebugEnabled()) {
            LogUtils2.logWithTagAndExtras("BabelHelper.logRT:", tag, map);
        }
    }

    public static void logWithValue(String tag, long value, Map<String, Object> map) {
        try {
            Log.Builder builder = new Log.Builder("");
            // Unlike log and logRealTime, this record also carries the numeric value, and the
            // debug echo uses the plain label BabelHelper.
            builder.tag(tag).value(value).generalChannelStatus(true).optional(map);
            Babel.logRT(builder.build());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (isDebugEnabled()) {
            LogUtils2.logWithTagAndExtras("BabelHelper", tag, map);
        }
    }
}
