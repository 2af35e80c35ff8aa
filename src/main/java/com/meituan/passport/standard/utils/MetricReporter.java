/*
 * Sends one metric value to Babel and, unless told not to, to a MetricMonitorService on a new
 * thread. reportSampled filters by sample rate, records that rate in the extra map and hands off
 * to reportRt. reportRt serializes typeValue to JSON as the Babel log body. The device UUID and
 * the shared platform and version tags are computed on first use and kept in static fields.
 */
package com.meituan.passport.standard.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.monitor.UtilTools;
import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.monitor.metric.MetricSendCallback;
import com.dianping.nvnetwork.NVGlobal;
import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.uuid.GetUUID;
import com.sankuai.android.jarvis.Jarvis;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 上报metric数据，包括Babel与Raptor.
 */
public final class MetricReporter {

    /**
     * Assigned only after all three tags are put, so a reader sees either null or a complete map.
     */
    public static volatile Map<String, Object> commonTags;
    public static String cachedUuid = "";

    private static String getUuid() {
        // An empty string means not yet known; because fetchUuid turns null into an empty string,
        // a failed lookup is retried on the next call.
        if (!TextUtils.isEmpty(cachedUuid)) {
            return cachedUuid;
        }
        cachedUuid = fetchUuid();
        return cachedUuid;
    }

    private static String fetchUuid() {
        String uuid = GetUUID.getInstance().getUUID(ContextHolder.getContext());
        return uuid == null ? "" : uuid;
    }

    private static Map<String, Object> getCommonTags(Context context) {
        Map<String, Object> tags = commonTags;
        if (tags != null) {
            return tags;
        }
        tags = new HashMap<>();
        tags.put("platform", "android");
        tags.put("appVersion", UtilTools.getVersionName(context));
        tags.put("osVersion", UtilTools.getSystemVersion());
        commonTags = tags;
        return tags;
    }

    /**
     * 上报时长类指标数据
     *
     * @param type           事件
     * @param typeValue      指标
     * @param value          数据
     * @param extra          额外添加的tag，一般为参数等更详细的信息
     * @param disableReportRaptor 是否禁用Raptor上报
     */
    public static void reportRt(String type, Map<String, Object> typeValue, double value, Map<String, Object> extra, boolean disableReportRaptor) {
        String json = null;
        try {
            // If Gson throws, json stays null and the Babel log is still sent with a null body.
            json = new Gson().toJson(typeValue);
        } catch (Exception ignored) {}
        Babel.logRT(new Log.Builder(json)
                .tag(type)
                .value(value)
                .optional(extra)
                .generalChannelStatus(true)
                .build());
        // Babel reporting has already happened at this point; the flag only suppresses the Raptor
        // send.
        if (disableReportRaptor) {
            return;
        }
        reportRaptor(type, value, extra);
    }

    public static void reportSampled(String type, Map<String, Object> typeValue, double value, Map<String, Object> extra, double sampleRate) {
        // 采样率不在 (0, 1] 内时不上报
        if (sampleRate <= 0d || sampleRate > 1d) {
            return;
        }
        // Mutates the caller's map, so extra must be non-null and writable. When extra is also
        // typeValue, as in PassportMonitor, the $sr key ends up in the JSON body too, for example
        // 0.05 for a five percent rate.
        extra.put("$sr", sampleRate);
        reportRt(type, typeValue, value, extra, StdMonitorHornUtils.isDisableReportRaptor());
    }

    private static void reportRaptor(final String type, final double value, final Map<String, Object> extra) {
        // Each call starts a new thread, so the caller returns before the service is built or
        // sent.
        Jarvis.newThread("reportRaptor", new Runnable() {
            @Override
            public void run() {
                try {
                    MetricMonitorService service = new MetricMonitorService(NVGlobal.appId(), ContextHolder.getContext(), getUuid());
                    service.addValues(type, Arrays.asList((float)value));
                    addTagsChecked(service, extra);
                    addTagsChecked(service, getCommonTags(ContextHolder.getContext()));
                    service.sendNow(new MetricSendCallback() {
                        @Override
                        public void onSent() {
                        }

                        @Override
                        public void onNotSent(int status, @Nullable Object monitorInfo) {
                            PassportLogger.logWarning("BabelUtil", ",reportRaptor上报失败", "type = " + type);
                        }
                    });
                } catch (Exception e) {
                    // Any exception while building or sending is logged with its message and stops
                    // here, on the background thread.
                    PassportLogger.logWarning("BabelUtil", ",reportRaptor上报异常", "e = " + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Skips a null monitor or an empty map. Each value goes through String.valueOf, so Boolean
     * true becomes "true" and a null value becomes "null".
     */
    private static void addTagsChecked(MetricMonitor monitor, Map<String, Object> tags) {
        if (monitor == null || CollectionUtils2.isMapEmpty(tags)) {
            return;
        }
        for (Map.Entry<String, Object> entry : tags.entrySet()) {
            monitor.addTags(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }
}
