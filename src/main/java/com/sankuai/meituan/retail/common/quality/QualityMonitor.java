/*
 * Reports business-quality metrics and code logs: each report builds a new MetricMonitorService
 * bound to the app id, app context and session id, attaches float values and string tags, then
 * sends it. The public event helpers fill a tag map, pass a numeric outcome through reportValue,
 * and catch any exception, logging only its message under LOG_TAG. sendStatusMetric records 1.0 or
 * 0.0 under BUSINESS_MONITOR_NAME with a status tag. sendMetrics also stamps env and platform
 * tags, which reportValue does not add. Calls share no state, so they need no order.
 */
package com.sankuai.meituan.retail.common.quality;

import android.text.TextUtils;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.monitor.impl.MetricMonitorService;
import com.sankuai.meituan.retail.common.control.DynamicReportConfigManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualityMonitor {

    public static final String BUSINESS_MONITOR_NAME = "retail_android_business_monitor";

    public static final String LOG_TAG = "RetailRaptor";

    /**
     * These constants match the 1.0 and 0.0 written by sendStatusMetric.
     */
    public static final int SUCCESS_VALUE = 1;
    public static final int ERROR_VALUE = 0;

    public static void logError(String key, String message) {
        NovaCodeLog.e(QualityMonitor.class, key, message);
    }

    public static void logInfo(String key, String message) {
        NovaCodeLog.i(QualityMonitor.class, key, message);
    }

    private static void reportFailure(String module, String key) {
        sendStatusMetric(module, key, false);
    }

    /**
     * The metric carries only module and key, and the message goes to the code log under the same
     * key.
     */
    private static void reportFailureDetail(String module, String key, String message) {
        sendStatusMetric(module, key, false);
        logError(key, message);
    }

    private static void reportSuccess(String module, String key) {
        sendStatusMetric(module, key, true);
    }

    private static void sendStatusMetric(String module, String key, boolean isSuccess) {
        // A fresh service per call means tags from one report never leak into another.
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), DeviceInfo2.getSessionId());
        if (isSuccess) {
            metricMonitorService.addValues(BUSINESS_MONITOR_NAME, Collections.singletonList(1.0F));
            metricMonitorService.addTags("status", "success");
        } else {
            metricMonitorService.addValues(BUSINESS_MONITOR_NAME, Collections.singletonList(0.0F));
            metricMonitorService.addTags("status", "error");
        }
        metricMonitorService.addTags("moduleType", module);
        metricMonitorService.addTags("categoryKey", key);
        metricMonitorService.send();
    }

    private static void sendMetrics(Map<String, String> tags, Map<String, List<Float>> values) {
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), DeviceInfo2.getSessionId());
        if (!CollectionUtils2.isEmpty(values)) {
            for (Map.Entry<String, List<Float>> entry : values.entrySet()) {
                metricMonitorService.addValues(entry.getKey(), entry.getValue());
            }
        }

        if (!CollectionUtils2.isEmpty(tags)) {
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                metricMonitorService.addTags(entry.getKey(), entry.getValue());
            }
        }

        // Debug builds get env=debug, while builds where isCurrentEnv is false and not debug get
        // no env tag at all.
        if (AppEnv.isDebugMode()) {
            metricMonitorService.addTags("env", "debug");
        } else if (AppEnv.isCurrentEnv()) {
            metricMonitorService.addTags("env", "release");
        }

        metricMonitorService.addTags("platform", "android");

        metricMonitorService.send();
    }

    public static void reportValue(String key, float value, Map<String, String> tags) {
        // A null or empty key drops the report silently, since there would be no metric name to
        // attach the value to.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), DeviceInfo2.getSessionId());
        // The single value becomes a one-element list, so each call records exactly one sample.
        List<Float> values = new ArrayList<>();
        values.add(value);
        metricMonitorService.addValues(key, values);
        if (!CollectionUtils2.isEmpty(tags)) {
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                metricMonitorService.addTags(entry.getKey(), entry.getValue());
            }
        }
        metricMonitorService.send();
    }

    /**
     * IMSDK 发送消息 ，打开聊天面板 raptor
     *
     * @param code   0代表 失败 1代表成功
     * @param errMsg 失败msg
     */
    public static void reportImSendPanel(int code, String errMsg) {
        try {
            Map<String, String> tags2 = new HashMap<>();
            // Any nonzero code counts as success, and the code itself is sent as the value, so
            // code 2 sends 2.0 tagged success.
            if (code == 0) {
                tags2.put("errorMsg", errMsg);
                tags2.put("status", "error");
            } else {
                tags2.put("status", "success");
            }
            reportValue("retail_im_send_panel", code, tags2);
        } catch (Exception e) {
            AppLogger.logInfo(LOG_TAG, e.getMessage());
        }
    }

    /**
     * 调用商超选择地址
     */
    public static void reportSelectAddress(String from) {
        try {
            Map<String, String> tags2 = new HashMap<>();
            tags2.put("msg", from);
            reportValue("settle_in_sdk_select_address", 1, tags2);
        } catch (Exception e) {
            AppLogger.logInfo(LOG_TAG, e.getMessage());
        }
    }

    /**
     * 当前位置
     */

    public static void reportCurrentLocation(String from) {
        try {
            Map<String, String> tags2 = new HashMap<>();
            tags2.put("msg", from);
            reportValue("settle_in_sdk_current_location", 1, tags2);
        } catch (Exception e) {
            AppLogger.logInfo(LOG_TAG, e.getMessage());
        }

    }

    /**
     * IMSDK 发送消息 ，外卖push点击进入会话页面  raptor
     *
     * @param code     0代表 失败 1代表成功
     * @param channel  push通道
     * @param errorMsg 错误信息（可以为空）
     */
    public static void reportPushJump(int code, short channel, String errorMsg) {
        try {
            Map<String, String> tags2 = new HashMap<>();
            // A code of 0 with an empty errorMsg takes the else branch, so it is tagged success
            // with the channel while still sending value 0.
            if (code == 0 && !TextUtils.isEmpty(errorMsg)) {
                tags2.put("errorMsg", errorMsg);
                tags2.put("status", "error");
            } else {
                tags2.put("status", "success");
                tags2.put("channel", String.valueOf(channel));
            }
            reportValue("retail_im_push_jump", code, tags2);
        } catch (Exception e) {
            AppLogger.logInfo(LOG_TAG, e.getMessage());
        }
    }

    public static void reportDeviceError(String key, int code, String deviceType, String deviceModel, long firstTagId, long brandId, String url) {
        try {
            Map<String, String> tags2 = new HashMap<>();
            tags2.put("code", String.valueOf(code));
            tags2.put("deviceType", deviceType);
            tags2.put("deviceModel", deviceModel);
            tags2.put("firstTagId", String.valueOf(firstTagId));
            // The brand tag is added only for brand ids listed in the dynamic report config.
            if (DynamicReportConfigManager.containsBrandId(brandId)) {
                tags2.put("brandId", String.valueOf(brandId));
            }
            if (!TextUtils.isEmpty(url)) {
                tags2.put("url", url);
            }
            // Only code 10000 counts as success: 10000 sends 1.0 and any other code, for example
            // 500, sends 0.0, with the raw code kept in the code tag.
            reportValue(key, code == 10000 ? 1 : 0, tags2);
        } catch (Exception e) {
            AppLogger.logInfo(LOG_TAG, e.getMessage());
        }
    }

}
