/*
 * Reports custom metrics through the monitor library's MetricMonitorService, using one lazily
 * created instance. The constructor fills the static commonTags map with the app version, the
 * platform and a shortened clipper version. setBusinessId adds the business ID to that same map,
 * and reportMetric attaches every entry to each value it sends. The constants below name metric
 * keys and tag keys.
 */
package com.meituan.android.elsa.clipper.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.monitor.UtilTools;
import com.dianping.monitor.impl.CatConfig;
import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.elsa.clipper.ClipperEnvironment;
import com.meituan.android.paladin.Paladin;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ClipperStatistics {

    public static final String TAG = "ClipperStatisticsUtil";
    /**
     * Holds the application context, so the long-lived instance does not keep a shorter-lived
     * context such as an Activity alive.
     */
    public final Context appContext;

    /**
     * Lazily filled caches. An empty value is treated as not yet loaded and is fetched again on
     * the next call.
     */
    public String deviceModel;
    public String osVersion;
    public String appVersionName;
    public String clipperVersion;
    public String businessId;

    static {
        Paladin.record(473161489775008834L);
    }

    /**
     * Private, so instances come only from getInstance. Assigns a fresh commonTags map, which
     * replaces any earlier static contents.
     */
    private ClipperStatistics(Context context) {
        appContext = context.getApplicationContext();
        // Points CatConfig at the beta endpoint when the environment reports offline.
        CatConfig.setIsBetaUrl(ClipperEnvironment.isOffline());
        commonTags = new HashMap<>();
        commonTags.put(APP_VERSION_KEY, UtilTools.getVersionName(context));
        commonTags.put(PLATFORM_KEY, "Android");
        commonTags.put(CLIPPER_VERSION_KEY, getClipperVersion(context));
        // 此处不添加设备信息、系统信息、业务ID
    }

    /**
     * Volatile, so a thread that reads a non-null reference in getInstance also sees the fully
     * constructed object.
     */
    public static volatile ClipperStatistics INSTANCE;

    /**
     * Only the first call's context is used. Later calls return the same instance whatever context
     * they pass.
     */
    public static ClipperStatistics getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ClipperStatistics.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ClipperStatistics(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Tag keys for the shared tags. BUSINESS_ID_KEY and BUSINESS_ID_TAG hold the same string, so
     * both address one map entry.
     */
    public static final String PLATFORM_KEY = "PLATFORM";
    public static final String APP_VERSION_KEY = "APP_VERSION";
    public static final String CLIPPER_VERSION_KEY = "CLIPPER_VERSION";
    public static final String DEVICE_NAME_KEY = "DEVICE_NAME";
    public static final String OS_VERSION_KEY = "OS_VERSION";
    public static final String BUSINESS_ID_KEY = "BUSINESS_ID";

    public static final String CODE_KEY = "CODE";
    public static final String MODEL_KEY = "MODEL";
    public static final String LEVEL_KEY = "LEVEL";
    public static final String TYPE_KEY = "TYPE";
    public static final String RESULT_KEY = "RESULT";


    /**
     * Metric names for the key argument of reportMetric or reportValue. The names ending in _KEY
     * mixed in here are tag keys.
     */
    public static final String DOWNLOAD_SO_EVENT = "elsaclipper_downloadso";
    public static final String LOAD_SO_EVENT = "elsaclipper_loadso";
    public static final String OPEN_PAGE_EVENT = "elsaclipper_openpage";
    public static final String CODEC_FAIL_TYPE_KEY = "CODEC_FAIL_TYPE";
    public static final String CODEC_FAIL_RESOLUTION_KEY = "CODEC_FAIL_RESOLUTION";
    public static final String RESOLUTION_RATIO_KEY = "RESOLUTION_RATIO";
    public static final String JSON_COMPLEXITY_KEY = "JSON_COMPLEXITY";
    public static final String HW_CODEC_FAIL_EVENT = "elsaclipper_hw_codec_fail";
    public static final String RENDER_COST_EVENT = "elsaclipper_render_cost";
    public static final String RECORD_COMPLETE_EVENT = "elsaclipper_record_complete";
    public static final String URL_PARSE_FAILED_EVENT = "elsaclipper_url_parse_failed";
    public static final String TECH_PORTAL_CODE_C = "c_techportal_ve5ehfcr";
    public static final String TECH_PORTAL_CODE_B = "b_techportal_0jo0aftv_mc";

    public static final String BUSINESS_ID_TAG = "BUSINESS_ID";

    // 成片的时长
    public static final String RESULT_VIDEO_DURATION = "elsa_clipper_result_video_duration";
    // 是否合成成功
    public static final String COMPOSE_SUCCESS = "elsa_clipper_compose_success";
    // 是否预览成功
    public static final String PREVIEW_SUCCESS = "elsa_clipper_preview_success";
    public static final String COMPOSE_COST_RATE = "elsa_clipper_compose_cost_rate";
    // 丢帧的比例
    public static final String FRAME_LOST_RATE = "elsa_clipper_frame_lost_rate";

    // 单帧耗时
    public static final String SINGLE_FRAME_COST = "elsa_clipper_single_frame_cost";
    // 批量帧平均耗时
    public static final String BATCH_FRAME_AVG_COST = "elsa_clipper_batch_frame_avg_cost";
    // 批量帧原始数据平均耗时
    public static final String ORIGIN_BATCH_FRAME_AVG_COST = "elsa_clipper_origin_batch_frame_avg_cost";

    // -------------compose stats--------------

    // 总计导出次数
    public static final java.lang.String TOTAL_COMPOSED_VIDEO = "elsacliper_total_composed_video";
    // 合成主要成本统计
    public static final java.lang.String COMPOSER_COST = "elsaclipper_composercost";
    // 合成任务请求合成服务结果
    public static final java.lang.String REQUEST_COMPOSE_STATE = "elsaclipper_request_compose_state";
    // 合成服务通知结果
    public static final java.lang.String NOTIFY_STATE = "elsaclipper_notify_state";
    // 上报点：开始合成
    public static final java.lang.String START_COMPOSE = "elsaclipper_start_compose";
    public static final String ONLY_COMPOSE = "elsaclipper_only_compose";
    // 上报意义：退出时错误
    public static final String EXIT_ERROR = "elsaclipper_exit_error";

    /**
     * Static and shared by every instance. It is created by the constructor and extended by
     * setBusinessId, and reportMetric adds all its entries to each report as tags.
     */
    public static Map<String, String> commonTags;

    /**
     * Buckets a string by character count in thousands, starting at 1. For example, 999 characters
     * give "1" and 2500 give "3"; null or empty gives "0".
     */
    public static String getLengthBucket(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) return "0";
        int jsonLength = jsonStr.length();
        int jsonKb = jsonLength / 1000;
        return String.valueOf((jsonKb + 1));
    }

    /**
     * Each value is added as a one-element list under its key. A null or empty map adds nothing.
     */
    private void addMetricValues(MetricMonitor metricMonitor, Map<String, Float> dataMap) {
        if (metricMonitor == null || dataMap == null || dataMap.size() <= 0) {
            return;
        }

        for (Map.Entry<String, Float> entry : dataMap.entrySet()) {
            metricMonitor.addValues(entry.getKey(), Collections.singletonList(entry.getValue()));
        }
    }

    /**
     * Adds each entry as a tag. A null or empty map adds nothing.
     */
    private void addMetricTags(MetricMonitor metricMonitor, Map<String, String> dataMap) {
        if (metricMonitor == null || dataMap == null || dataMap.size() <= 0) {
            return;
        }

        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            metricMonitor.addTags(entry.getKey(), entry.getValue());
        }

    }

    private Map<String, String> getCommonTags(Context context) {
        if (commonTags != null) {
            return commonTags;
        }
        commonTags = new HashMap<>();
        commonTags.put(APP_VERSION_KEY, UtilTools.getVersionName(context));
        commonTags.put(PLATFORM_KEY, "Android");
        commonTags.put(CLIPPER_VERSION_KEY, getClipperVersion(context));
        commonTags.put(DEVICE_NAME_KEY, getDeviceName());
        commonTags.put(OS_VERSION_KEY, getOsVersion());
        if (!TextUtils.isEmpty(businessId)) {
            commonTags.put(BUSINESS_ID_TAG, businessId);
        }
        return commonTags;
    }

    private String getDeviceName() {
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = UtilTools.getPhoneModel();
        }
        return deviceModel;
    }

    private String getOsVersion() {
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = UtilTools.getSystemVersion();
        }
        return osVersion;
    }

    /**
     * Caches the first non-empty version name; getClipperVersion builds on it.
     */
    private String getAppVersionName(Context context) {
        if (TextUtils.isEmpty(appVersionName)) {
            appVersionName = UtilTools.getVersionName(context);
        }
        return appVersionName;
    }

    /**
     * Keeps every section except the last, and reduces the last one to its first character plus
     * "xx", so "12.3.400" becomes "12.3.4xx". An empty result is not kept as a cache hit. A name
     * that splits into no sections, such as "...", is returned unchanged and not cached.
     */
    private String getClipperVersion(Context context) {
        if (!TextUtils.isEmpty(clipperVersion)) {
            return clipperVersion;
        }
        String versionName = getAppVersionName(context);
        String[] split = versionName.split("\\.");
        if (split.length == 0) {
            return versionName;
        }
        int length = split.length;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                String lastSection = split[i];
                if (!TextUtils.isEmpty(lastSection)) {
                    stringBuilder.append(lastSection.charAt(0));
                    stringBuilder.append("xx");
                }
            } else {
                stringBuilder.append(split[i]);
                stringBuilder.append(".");
            }
        }
        clipperVersion = stringBuilder.toString();
        return clipperVersion;
    }

    /**
     * Builds a new MetricMonitorService on each call, using NVGlobal's app id when NVGlobal is
     * initialized and 10 otherwise. The value goes in under key, then commonTags are added, then
     * the caller's tags, and the report is sent at once. Any exception is logged and not rethrown,
     * so callers never see a failure. Nothing is sent when appContext is null.
     */
    public final void reportMetric(String key, float value, Map<String, String> tags) {
        if (appContext == null) {
            return;
        }
        try {
            MetricMonitorService metricMonitorService = new MetricMonitorService(
                    NVGlobal.isInit() ? NVGlobal.appId() : 10,
                    appContext,
                    NVGlobal.unionid()
            );
            Map<String, Float> map = new HashMap<>();
            map.put(key, value);
            addMetricValues(metricMonitorService, map);
            addMetricTags(metricMonitorService, commonTags);
            if (tags != null) {
                addMetricTags(metricMonitorService, tags);
            }
            metricMonitorService.send();
            ClipperLogger.logInfo(TAG, "send key:" + key + " ,value:" + value + " ,extra:" + tags);
        } catch (Exception ex) {
            ClipperLogger.logException(TAG, ex);
        }
    }

    /**
     * Stores the ID and writes it into commonTags, so every later report carries it. A null ID is
     * stored as a null tag value.
     */
    public final void setBusinessId(String businessId) {
        this.businessId = businessId;
        commonTags.put(BUSINESS_ID_KEY, businessId);
    }

    /**
     * Same as reportMetric with no extra tags.
     */
    public final void reportValue(String key, float value) {
        reportMetric(key, value, null);
    }
}
