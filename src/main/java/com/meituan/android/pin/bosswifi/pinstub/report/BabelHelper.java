/*
 * Sends a tagged map of values to Babel's real-time log and, when debugEnabled is set, mirrors the
 * same tag and map to HadesLogger.
 */
package com.meituan.android.pin.bosswifi.pinstub.report;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class BabelHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Checked by log on every call; the setter and getter below are private, so this public field
     * is the only way outside the class to change it.
     */
    public static boolean debugEnabled;

    static {
        Paladin.record(-6212742192998207895L);
    }

    private static void setDebugEnabled(boolean flag) {
        debugEnabled = flag;
    }

    private static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static AtomicLong counter = new AtomicLong(0L);
    public static final long TIMEOUT_MS = 2000L;

    public static void logMessage(final String tag, final String message) {
        Map<String, Object> data = new HashMap<>();
        // Wraps the single message in a one-entry map under a fixed key, so it takes the same path
        // as a caller-built map.
        data.put("", message);
        log(tag, data);
    }

    public static void log(String tag, Map<String, Object> data) {
        try {
            Log.Builder builder = new Log.Builder("");
            builder.tag(tag).optional(data);
            Log log = builder.build();

            Babel.logRT(log);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }

        if (debugEnabled) {
            // The Babel tag is passed as HadesLogger's message argument, so an empty tag makes
            // logTagged return early and nothing is mirrored.
            HadesLogger.logTagged("BabelHelper.log:", tag, data);
        }
    }
}
