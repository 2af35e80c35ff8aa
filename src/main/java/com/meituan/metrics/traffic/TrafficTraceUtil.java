/*
 * Static helpers for traffic tracing: switching and saving a batch of trace objects, keeping
 * per-business trace flags in a named CIP storage, and small calculations for traffic reports.
 * setTracesEnabled and saveTraces both walk a caller-owned map of traces. saveTraceConfig and
 * loadTraceConfig open the same store in the same mode, so a flag written under a traceKey and
 * businessKey pair is read back under that pair. The remaining methods read JSON arrays, format
 * byte counts, build URIs and sort status codes and durations into groups.
 */
package com.meituan.metrics.traffic;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.traffic.trace.NoopTrafficTrace;

import java.net.URI;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrafficTraceUtil {
    public static final String TAG = "TrafficTraceUtil";
    public static final String CONFIG_PREFIX = "metrics_trace_config_";
    public static final String CONFIG_STORE_NAME = "new_metrics_trace_config";

    public static final long KB = 1024;
    /**
     * Byte multiples used by formatBytes: MB is 1,048,576 and GB is 1,073,741,824.
     */
    public static final long MB = 1024 * KB;
    public static final long GB = 1024 * MB;

    /**
     * 设置一批Trace是否运行
     */
    public static void setTracesEnabled(ConcurrentHashMap<String, NoopTrafficTrace> traceMap, boolean enable) {
        for (NoopTrafficTrace trafficTrace : traceMap.values()) {
            // Locked traces keep their current state whatever value is passed in.
            if (trafficTrace.isLocked()) {
                continue;
            }
            trafficTrace.setEnabled(enable);
            // Runs right after setEnabled, so the hook follows the flag change and is never called
            // for locked traces.
            trafficTrace.onEnableChanged();
        }
    }

    /**
     * 保存一批Trace已采集数据
     */
    public static void saveTraces(ConcurrentHashMap<String, NoopTrafficTrace> tracesMap) {
        for (NoopTrafficTrace trace : tracesMap.values()) {
            // Each trace is guarded separately, so one failing save is logged and the loop still
            // saves the rest.
            try {
                trace.saveTrace();
            } catch (Throwable t) {
                XLog.e(TAG, "saveTrace 出错，trace:", trace.name, "，错误信息:", t.getLocalizedMessage());
            }
        }
    }

    /**
     * 将Trace的新配置信息保存到文件。
     */
    public static void saveTraceConfig(String businessKey, String traceKey) {
        CIPStorageCenter storageCenter = CIPStorageCenter.instance(Metrics.getInstance().context, CONFIG_STORE_NAME, 2);
        // Always writes true; this method has no way to store false.
        TrafficConfigStore.getInstance().putValue(storageCenter, traceKey, businessKey, true);
    }

    /**
     * 从文件加载Trace的新配置信息。
     */
    public static boolean loadTraceConfig(String businessKey, String traceKey) {
        CIPStorageCenter storageCenter = CIPStorageCenter.instance(Metrics.getInstance().context, CONFIG_STORE_NAME, 2);
        // Returns false when nothing is stored for this key pair.
        return (boolean) TrafficConfigStore.getInstance().getValue(storageCenter, traceKey, businessKey, false);
    }

    private static String stripTrafficTime(String s) {
        // Keeps the text before the marker, e.g. "page_#traffic_time#_123" gives "page"; a string
        // without the marker is returned unchanged.
        int index = s.indexOf("_#traffic_time#_");
        return index != -1 ? s.substring(0, index) : s;
    }

    /**
     * 计算数组各 JSONObject 中指定 field 的总和。
     */
    public static long sumField(JSONArray array, String field) {
        long total = 0L;
        for (int i = 0; i < array.length(); ++i) {
            try {
                // An element that is not an object or lacks the field throws JSONException and
                // adds nothing, so an empty array sums to 0.
                total += array.getJSONObject(i).getLong(field);
            } catch (JSONException e) {
                XLog.d(TAG, "calFieldTotal error trace:", array, "on index", i);
            }
        }
        return total;
    }

    /**
     * 检测 instanceMap 中 enableBgPlay 是否为 true
     */
    private static boolean isBgPlayEnabled(Map<String, Object> instanceMap) {
        if (instanceMap != null) {
            Boolean enableBgPlay = (Boolean) instanceMap.get("enableBgPlay");
            // A missing key or null value counts as false.
            return enableBgPlay != null && enableBgPlay;
        }
        return false;
    }

    /**
     * 检测 businessName 或者 channel 是否为后台播放业务
     */
    private static boolean isLiveOrVodBusiness(String businessName, String channel) {
        // Only channel is checked against "novel"; the other three names are matched against
        // businessName.
        return "Live".equals(businessName)
                || "LiveH5".equals(businessName)
                || "vod".equals(businessName)
                || "novel".equals(channel);
    }

    /**
     * 检测 JSONArray 中各个 JSONObject 的 field 是否配置了后台播放业务，比如直播，点播
     */
    public static boolean isBgPlayEnabledInArray(JSONArray array, String field) {
        for (int i = 0; i < array.length(); ++i) {
            try {
                JSONObject instanceJSON = array.getJSONObject(i);
                // The first element whose field matches decides the result, and later elements are
                // not checked; an element missing field or enableBgPlay is logged and skipped.
                if (isLiveOrVodChannel(instanceJSON.getString(field))) {
                    return "true".equals(instanceJSON.getString("enableBgPlay"));
                }
            } catch (JSONException e) {
                XLog.d(TAG, "isTopBusinessOrChannelEnableBgPlay error trace:", array, "on index", i);
            }
        }
        return false;
    }

    /**
     * 检测 channel 是否为后台播放业务
     */
    private static boolean isLiveOrVodChannel(String channel) {
        return "Live".equals(channel)
                || "LiveH5".equals(channel)
                || "vod".equals(channel)
                || "novel".equals(channel);
    }

    public static String formatBytes(long bytes) {
        StringBuilder builder = new StringBuilder();
        // Integer division truncates, e.g. 1536 gives "1 KB" and 1023 gives "1023 B"; negative
        // counts land in the bytes branch.
        if (bytes < 1024L) {
            builder.append(bytes).append(" B");
        } else if (bytes < MB) {
            builder.append(bytes / 1024).append(" KB");
        } else if (bytes < GB) {
            builder.append(bytes / 1024 / 1024).append(" MB");
        } else {
            builder.append(bytes / 1024 / 1024 / 1024).append(" GB");
        }
        return builder.toString();
    }

    /**
     * 构造URI，失败时对URL中的参数进行百分比编码后再构造
     */
    public static URI createUri(String urlStr, String tag) {
        URI uri;
        try {
            // Strict parsing comes first; characters such as a space in the query make it throw.
            uri = new URI(urlStr);
        } catch (Throwable t) {
            // 对URL中的参数进行百分比编码后，构造URI
            try {
                URL url = new URL(urlStr);
                // The multi-argument URI constructor quotes illegal characters per component, e.g.
                // a space in the query becomes %20; if this also fails, null is returned and
                // callers must handle it.
                uri = new URI(url.getProtocol(), url.getAuthority(), url.getPath(), url.getQuery(), url.getRef());
            } catch (Throwable e) {
                XLog.e(TAG, tag, "createURI 对URL中的参数进行百分比编码后，构造URI仍然出错:", e.getLocalizedMessage(), "。原始URL:", urlStr);
                uri = null;
            }
        }
        return uri;
    }

    private static boolean isNormalStatusCode(int statusCode) {
        // For example 404 is not normal while 451 and 301 are; 100–103, every 2xx, 300–307,
        // 450–460 and the three negative codes are accepted.
        return statusCode >= 100 && statusCode <= 103
                || statusCode / 100 == 2 // 2XX
                || statusCode >= 300 && statusCode <= 307 // redirection
                || statusCode >= 450 && statusCode <= 460
                || statusCode == -513
                || statusCode == -596
                || statusCode == -597;
    }

    /**
     * 计算两个 long 值的差值
     *
     * @param a 被减数
     * @param b 减数
     * @return 如果 a > 0, b > 0 且 a - b > 0，则返回差值；否则返回 0
     */
    public static long positiveDiff(long a, long b) {
        // For example (10, 4) gives 6, (4, 10) gives 0 and (10, 0) gives 0, because both inputs
        // must be positive.
        if (a > 0 && b > 0) {
            long c = a - b;
            if (c > 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 对播放时长范围归档
     *
     * @param duration 播放时长
     * @return <ul>
     * <li> duration is 0~30 -> M_30
     * <li> duration is 31~60 -> M_60
     * <li> duration is 61~120 -> M_120
     * <li> other: -> M>120
     * </ul>
     */
    private static String getDurationBucket(long duration) {
        // Bounds are inclusive: 30 gives M_30, 31 gives M_60, 121 gives M>120, and zero or
        // negative values give M_30.
        if (duration <= 30) {
            return "M_30";
        } else if (duration <= 60) {
            return "M_60";
        } else if (duration <= 120) {
            return "M_120";
        } else {
            return "M>120";
        }
    }

}
