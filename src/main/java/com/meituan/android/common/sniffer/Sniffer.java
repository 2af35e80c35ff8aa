package com.meituan.android.common.sniffer;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Map;

/**
 * 业务链路监控：normal 记录一次正常事件，smell 记录一次异常事件。
 * 事件写入 logcat，并在内存中保留最近的若干条；没有可用的上报服务，不往外发送。
 */
public final class Sniffer {

    private static final String TAG = "Sniffer";
    private static final int MAX_RECENT_EVENTS = 200;

    private static final ArrayDeque<String> RECENT_EVENTS = new ArrayDeque<>();

    private static volatile SnifferConfig sConfig;
    private static volatile boolean sDebugMode;

    private Sniffer() {
    }

    /**
     * 记下接入方的用户信息，之后每条事件都带上。没有上报服务，context 不再需要。
     */
    public static void init(Context context, SnifferConfig config) {
        sConfig = config;
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void normal(String business, String module) {
        record(false, business, module, null, null, null, null);
    }

    public static void normal(String business, String module, String type) {
        record(false, business, module, type, null, null, null);
    }

    public static void normal(String business, String module, String type, String extra) {
        record(false, business, module, type, extra, null, null);
    }

    public static void smell(String business, String module, String type) {
        record(true, business, module, type, null, null, null);
    }

    public static void smell(String business, String module, String type, String describe) {
        record(true, business, module, type, describe, null, null);
    }

    public static void smell(String business, String module, String type, String describe, String log) {
        record(true, business, module, type, describe, log, null);
    }

    public static void smell(String business, String module, String type, String describe, String log,
            Map<String, ?> extra) {
        record(true, business, module, type, describe, log, extra == null ? null : extra.toString());
    }

    public static void smell(String business, String module, String type, String describe, String log,
            long duration) {
        record(true, business, module, type, describe, log, "duration=" + duration);
    }

    private static void record(boolean abnormal, String business, String module, String type, String describe,
            String log, String extra) {
        StringBuilder sb = new StringBuilder(abnormal ? "smell" : "normal");
        sb.append(" business=").append(business)
                .append(" module=").append(module)
                .append(" type=").append(type);
        if (describe != null) {
            sb.append(" describe=").append(describe);
        }
        if (log != null) {
            sb.append(" log=").append(log);
        }
        if (extra != null) {
            sb.append(" extra=").append(extra);
        }
        SnifferConfig config = sConfig;
        if (config != null) {
            sb.append(" userId=").append(config.getUserId())
                    .append(" cityId=").append(config.getCityId());
        }
        String event = sb.toString();
        synchronized (RECENT_EVENTS) {
            if (RECENT_EVENTS.size() >= MAX_RECENT_EVENTS) {
                RECENT_EVENTS.pollFirst();
            }
            RECENT_EVENTS.addLast(event);
        }
        if (abnormal) {
            Log.w(TAG, event);
        } else if (sDebugMode) {
            Log.d(TAG, event);
        }
    }
}
