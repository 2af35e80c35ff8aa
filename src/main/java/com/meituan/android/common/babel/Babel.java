package com.meituan.android.common.babel;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.kitefly.CrashInfo;
import com.meituan.android.common.kitefly.KiteFly;
import com.meituan.android.common.kitefly.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point of the Babel log reporting. log() queues an entry for a later batch upload, logRT()
 * for an immediate one. There is no log server here, so entries wait in two bounded in-memory
 * queues (the oldest is dropped when full) and nothing is sent. In debug or mock mode each entry
 * is also printed to the Android log; in mock mode entries are only printed, never queued.
 */
public class Babel {
    private static final String TAG = "Babel";
    /** Most entries each queue keeps. */
    private static final int MAX_QUEUED = 500;

    private static final ArrayDeque<Log> sQueue = new ArrayDeque<>();
    private static final ArrayDeque<Log> sRealtimeQueue = new ArrayDeque<>();
    /** Tokens given to initSDK, by log type. */
    private static final Map<String, String> sTokens = new ConcurrentHashMap<>();

    private static volatile boolean sInit = false;
    private static volatile boolean sMock = false;
    private static volatile BabelConfig sConfig;

    public static void init(Context context) {
        KiteFly.setContext(context);
        sInit = true;
    }

    public static void init(Context context, BabelConfig config) {
        if (config != null) {
            sConfig = config;
        }
        init(context);
    }

    /**
     * Registers a reporting type with its token; entries with that tag and no token of their own
     * carry it.
     */
    public static void initSDK(Context context, String type, String token) {
        if (!TextUtils.isEmpty(type) && token != null) {
            sTokens.put(type, token);
        }
        init(context);
    }

    public static boolean isInit() {
        return sInit;
    }

    public static BabelConfig getBabelConfig() {
        return sConfig;
    }

    public static void debug(Context context, boolean debug) {
        KiteFly.setContext(context);
        KiteFly.isDebug = debug;
    }

    public static void mock(Context context, boolean mock) {
        KiteFly.setContext(context);
        sMock = mock;
    }

    public static void log(Log log) {
        record(log, false);
    }

    public static void log(String tag, String value) {
        record(new Log.Builder(value).tag(tag).build(), false);
    }

    public static void log(String tag, String value, Map<String, Object> options) {
        record(new Log.Builder(value).tag(tag).optional(options).build(), false);
    }

    /**
     * The throwable's stack trace becomes the body, the crash info's category the tag; its version
     * and extra fields go into the optional fields.
     */
    public static void log(Throwable throwable, CrashInfo crashInfo) {
        if (throwable == null) {
            return;
        }
        Map<String, Object> option = new HashMap<>();
        String tag = "crash";
        if (crashInfo != null) {
            option.putAll(crashInfo.extra);
            option.put("version", crashInfo.version);
            if (!TextUtils.isEmpty(crashInfo.category)) {
                tag = crashInfo.category;
            }
        }
        record(new Log.Builder(android.util.Log.getStackTraceString(throwable)).tag(tag).optional(option).build(), false);
    }

    public static void logRT(Log log) {
        record(log, true);
    }

    public static void logRT(List<Log> logs) {
        if (logs == null) {
            return;
        }
        for (Log log : new ArrayList<>(logs)) {
            record(log, true);
        }
    }

    public static void logRT(String tag, String value) {
        record(new Log.Builder(value).tag(tag).build(), true);
    }

    public static void logRT(String tag, String value, Map<String, Object> options) {
        record(new Log.Builder(value).tag(tag).optional(options).build(), true);
    }

    /**
     * Asks for the queued entries to be sent now. With no log server they stay queued; the counts
     * are printed in debug mode.
     */
    public static void suggestReport() {
        if (KiteFly.isDebug) {
            int queued;
            int realtime;
            synchronized (sQueue) {
                queued = sQueue.size();
                realtime = sRealtimeQueue.size();
            }
            android.util.Log.d(TAG, "suggestReport: " + queued + " queued, " + realtime + " realtime; no upload endpoint, kept");
        }
    }

    private static void record(Log log, boolean realtime) {
        if (log == null) {
            return;
        }
        if (log.token == null && log.tag != null) {
            log.token = sTokens.get(log.tag);
        }
        if (KiteFly.isDebug || sMock) {
            android.util.Log.d(TAG, (realtime ? "logRT " : "log ") + log);
        }
        if (sMock) {
            return;
        }
        synchronized (sQueue) {
            ArrayDeque<Log> queue = realtime ? sRealtimeQueue : sQueue;
            if (queue.size() >= MAX_QUEUED) {
                queue.pollFirst();
            }
            queue.addLast(log);
        }
    }
}
