/*
 * Sends metrics through MetricMonitorService and timing records through NVGlobal's monitor
 * service. init must run first, because every value report reads the context and environment name
 * it stores in static fields. Each value report builds a fresh service, tags it with common device
 * details and any caller tags, adds one value and sends it. Timing reports add no tags and swallow
 * any exception.
 */
package com.meituan.ssologin.utils.raptor;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.entity.AppInfo;
import com.sankuai.common.utils.NetworkTypeUtils;

import java.util.Collections;
import java.util.Map;

/**
 * 上报账号的相关的基础指标
 */
public final class RaptorMetricReporter {
    static {
        Paladin.record(-3314281163197334763L);
    }

    /**
     * Null until init runs; read by every value report.
     */
    public static Context appContext;
    public static String envName;

    public static final void init(Context context, String env) {
        // Keeps the application context rather than the caller's, so the static field does not
        // hold on to an Activity.
        appContext = context.getApplicationContext();
        envName = env;
    }

    /**
     * A new service per report keeps tags from one report out of the next; caller extras are added
     * after the common tags, and a null map adds none.
     */
    private static MetricMonitorService createMetricService(Map<String, String> extras) {
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppInfo.getInstance()
                .getHostAppId(), appContext);
        addCommonTags(metricMonitorService);
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                metricMonitorService.addTags(entry.getKey(), entry.getValue());
            }
        }
        return metricMonitorService;
    }

    private static void addCommonTags(MetricMonitorService metricMonitorService) {
        metricMonitorService.addTags("platform", "android");
        metricMonitorService.addTags("app_version", AppInfo.getInstance().getAppVersion());
        metricMonitorService.addTags("sys_version", Build.VERSION.RELEASE);
        metricMonitorService.addTags("model", Build.MODEL);
        metricMonitorService.addTags("cityName", "beijing");
        metricMonitorService.addTags("env", envName);
        // Read at each report, so the tag reflects the connection at send time.
        metricMonitorService.addTags("network_type", getNetworkType(appContext));
    }

    /**
     * 上报基础的值
     *
     * @param metricName 指标名
     */
    private static void reportValue(String metricName, float value) {
        MetricMonitorService metricMonitorService = createMetricService(null);
        metricMonitorService.addValues(metricName, Collections.singletonList(value)).send();
    }

    /**
     * 上报带Tags的指标
     *
     * @param metricName 指标名
     * @param value      指标值
     * @param extras     Tags参数
     */
    public static void reportValueWithTags(String metricName, float value, Map<String, String> extras) {
        MetricMonitorService metricMonitorService = createMetricService(extras);
        metricMonitorService.addValues(metricName, Collections.singletonList(value)).send();
    }

    /**
     * 上报耗时
     *
     * @param metricName 指标名
     * @param statusCode 状态码
     * @param startMs    开始时间
     */
    public static void reportTiming(String metricName, int statusCode, long startMs) {
        try {
            // The status code is offset by 10000, so 200 becomes 10200; elapsed time is
            // uptimeMillis minus startMs, so startMs must also come from
            // SystemClock.uptimeMillis(), and the difference is narrowed to int.
            NVGlobal.monitorService().pv4(0L, metricName, 0, 0, statusCode + 10000, 0, 0, (int)
                    (SystemClock.uptimeMillis() - startMs), null, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps NetworkTypeUtils codes to labels: 0 gives WIFI, 1 and 2 both give 2G, 3 and 4 give 3G
     * and 4G, and -1 or any other code gives one of two fixed labels.
     */
    private static String getNetworkType(Context context) {
        switch (NetworkTypeUtils.getNetworkType(context)) {
            case -1:
                return "\u65e0\u7f51\u7edc";
            case 0:
                return "WIFI";
            case 1:
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            default:
                return "\u672a\u77e5\u7f51\u7edc";

        }
    }
}
