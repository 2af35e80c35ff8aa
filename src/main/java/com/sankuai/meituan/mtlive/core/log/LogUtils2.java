/*
 * Static helpers that send live-core log lines and event maps out of the app. Text goes to Logan
 * at level 40 under the MTLiveQos tag, and is echoed to logcat only when the QoS config reports
 * debug. Event maps go through reportEvent, which stamps a time, serializes the map to JSON and
 * hands the result to both QosReporter and QosEventLogger with the context from LiveCoreHolder.
 * log wraps a single message into such a map.
 */
package com.sankuai.meituan.mtlive.core.log;

import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.core.LiveCoreHolder;
import com.sankuai.meituan.mtliveqos.QosConfigProvider;
import com.sankuai.meituan.mtliveqos.QosEventLogger;
import com.sankuai.meituan.mtliveqos.QosReporter;
import com.sankuai.meituan.mtliveqos.common.LiveConstant;
import com.sankuai.meituan.mtliveqos.common.QosConfig;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class LogUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2673252443247813986L);
    }

    public static final String TAG = "LogUtils";
    public static final String MTLIVE_QOS_MODULE = "MTLiveQos";

    public static final int LOGAN_LEVEL = 40;


    /**
     * Builds one comma-joined string; for example ("E", "player", "timeout") gives
     * logLevel:E,logModule:player,logDetail:timeout. Null arguments appear as the text null.
     */
    public static void logWithLevel(String logLevel, String logModule, String logDetail) {
        String logMsg = "logLevel:" + logLevel + ","
                + "logModule:" + logModule + ","
                + "logDetail:" + logDetail;
        if (isDebugEnabled()) {
            Log.i(TAG, "Logan: log" + "  = " + logMsg);
        }
        Logan.w(logMsg, LOGAN_LEVEL, new String[]{MTLIVE_QOS_MODULE});
    }

    private static void logToLogan(String logMsg) {
        if (isDebugEnabled()) {
            Log.i(TAG, "Logan: log" + "  = " + logMsg);
        }
        Logan.w(logMsg, LOGAN_LEVEL, new String[]{MTLIVE_QOS_MODULE});
    }

    /**
     * A missing QoS config counts as non-debug, so echo logging stays off until a config is
     * provided.
     */
    private static boolean isDebugEnabled() {
        final QosConfig config = QosConfigProvider.getConfig();
        if (config == null) {
            return false;
        }
        return config.isDebug();
    }

    /**
     * 上报直播相关事件
     *
     * @param keyValue 事件参数
     */
    public static void reportEvent(Map<String, String> keyValue) {
        if (PatchProxy.isSupport(new Object[]{keyValue}, null, changeQuickRedirect, true, "c95579d3df6b1f6d203fe11c39edeebb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keyValue}, null, changeQuickRedirect, true, "c95579d3df6b1f6d203fe11c39edeebb");
            return;
        }
        try {
            if (isDebugEnabled()) {
                Log.d(TAG, "LiveCoreLog:" + keyValue);
            }
            // Writes into the caller's map, so the map must be mutable; an unmodifiable or null
            // map throws here, and the catch below drops the event. The stamp is added before the
            // JSON copy so that the report carries it.
            keyValue.put("logTime", String.valueOf(System.currentTimeMillis()));
            JSONObject jsonObject = new JSONObject(keyValue);

            QosStatistic qosStatistic = new QosStatistic();
            qosStatistic.liveType = LiveConstant.MTLiveType.UNKNOWN;
            qosStatistic.metricSource = LiveConstant.MetricSource.UNKNOW;
            // Falls back to engine_selector when mtlive_event is absent or empty. For example, a
            // map built by log() has no such key and is reported as engine_selector.
            String eventName = TextUtils.isEmpty(keyValue.get("mtlive_event")) ? "engine_selector" : keyValue.get("mtlive_event");

            logIfEnabled("LiveCoreLog", keyValue.toString());
            // Unlike the debug-gated line above, this logcat line prints on every call.
            Log.d("LiveCoreLog", "reportEvent2Es: " + jsonObject.toString());
            QosReporter.reportEvent(LiveCoreHolder.getInstance().getContext(), qosStatistic, eventName, jsonObject.toString());
            QosEventLogger.logEvent(LiveCoreHolder.getInstance().getContext(), keyValue, "LiveCoreLog");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void log(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "47a37dc0dbba455fe5691935e7135a39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "47a37dc0dbba455fe5691935e7135a39");
            return;
        }
        // Null or empty messages are ignored rather than reported as empty events.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A fresh HashMap is mutable, which reportEvent needs for its logTime stamp.
        Map<String, String> keyValue = new HashMap<>();
        keyValue.put("logMsg", msg);
        reportEvent(keyValue);
    }

    private static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static void logIfEnabled(String eventName, String logMessage) {
        if (PatchProxy.isSupport(new Object[]{eventName, logMessage}, null, changeQuickRedirect, true, "d28a025cb4b32a54a413cde0a8ecbfd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventName, logMessage}, null, changeQuickRedirect, true, "d28a025cb4b32a54a413cde0a8ecbfd0");
            return;
        }
        if (isDebugEnabled()) {
        }
    }
}
