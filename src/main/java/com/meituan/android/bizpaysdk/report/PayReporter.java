/*
 * Turns pay information into statistics parameter maps and sends them through LxStatistics as
 * page-view, model-view or system-check reports. Most report methods start from buildParams, may
 * add a message or duration, and then go through sendEvent. sendEvent skips sending while
 * Statistics is not initialized and logs any exception instead of throwing it. reportByName takes
 * a map built by the caller instead, and translates its "name" entry through EVENT_NAME_MAP before
 * reporting.
 */
package com.meituan.android.bizpaysdk.report;

import android.text.TextUtils;

import com.meituan.android.bizpaysdk.model.MTBizPayInfo;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.platform.statistics.LxStatistics;
import com.meituan.android.bizpaysdk.utils.MonitorUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;

import java.util.HashMap;
import java.util.Map;

public final class PayReporter {

    public static final String EMPTY_VALUE_A = "";
    public static final String EMPTY_VALUE_B = "";
    public static final String EMPTY_VALUE_C = "";
    public static final String KEY_BEGIN_TIME = "begin_time";
    public static final String KEY_END_TIME = "end_time";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_TRADE_NO = "trade_no";
    public static final String KEY_PAY_TOKEN = "pay_token";
    public static final String KEY_SESSION_ID = "session_id";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_DURATION = "duration";



    static {
        Paladin.record(-5549738798360616551L);
    }

    /** 事件名到埋点bid的映射 */
    public static Map<String, String> EVENT_NAME_MAP = new HashMap<String, String>() {
        {
            put("bizpay.app.start", "b_pay_bizpay_app_start_sc");
            put("bizpay.module.start", "b_pay_bizpay_module_start_sc");
            put("bizpay.module.load", "b_pay_bizpay_module_load_sc");
            put("bizpay.module.close", "b_pay_bizpay_module_close_sc");
            put("bizpay.module.custom", "b_pay_bizpay_module_custom_sc");
            put("bizpay.page.start", "b_pay_bizpay_page_start_sc");
            put("bizpay.page.load", "b_pay_bizpay_page_load_sc");
            put("bizpay.page.close", "b_pay_bizpay_page_close_sc");
            put("bizpay.sdk.start", "b_pay_bizpay_sdk_start_sc");
            put("bizpay.sdk.load", "b_pay_bizpay_sdk_load_sc");
            put("bizpay.sdk.finish", "b_pay_bizpay_sdk_finish_sc");
            put("bizpay.repeat.canceled", "b_pay_bizpay_repeat_canceled_sc");
            put("bizpay.sdk.downgrade", "b_pay_bizpay_sdk_downgrade_sc");
            put("bizpay.bridge.start", "b_pay_bizpay_bridge_start_sc");
            put("bizpay.bridge.finish", "b_pay_bizpay_bridge_finish_sc");
        }
    };

    /**
     * 上报PV
     */
    public static void reportPv(Object page, MTBizPayInfo payInfo) {
        // A null page or payInfo is logged and nothing is reported. The log line builds the
        // parameters a second time, so its timestamp is read separately from the one that was
        // sent.
        if (page == null || payInfo == null) {
            MTBizPayLogger.b("{0}, rptEnterPaySDK, invalid param", EMPTY_VALUE_A);
            return;
        }
        LxStatistics.reportPageView(page, EMPTY_VALUE_B, buildParams(payInfo));
        MTBizPayLogger.b("report, pv, {0}, {1}", EMPTY_VALUE_A, buildParams(payInfo).toString());
    }

    /**
     * Sends the base parameters as a model view through sendEvent; reportPage and reportModule
     * build and send the same map in the same way.
     */
    public static void reportMv(Object page, MTBizPayInfo payInfo) {
        sendEvent(page, EMPTY_VALUE_A, EMPTY_VALUE_C, buildParams(payInfo));
    }

    public static void reportWithMessage(Object page, MTBizPayInfo payInfo, String message) {
        HashMap<String, Object> params = buildParams(payInfo);
        // The message key is added only for a non-empty message; otherwise the event goes out with
        // the base parameters alone.
        if (params != null && !TextUtils.isEmpty(message)) {
            params.put(KEY_MESSAGE, message);
        }
        sendEvent(page, EMPTY_VALUE_A, EMPTY_VALUE_C, params);
    }

    public static void reportWithDuration(Object page, MTBizPayInfo payInfo, long duration) {
        HashMap<String, Object> params = buildParams(payInfo);
        if (params != null) {
            // The duration is boxed to a Long and added as given, so zero or negative values are
            // reported unchanged.
            params.put(KEY_DURATION, duration);
        }
        sendEvent(page, EMPTY_VALUE_A, EMPTY_VALUE_C, params);
    }

    public static void reportPage(Object page, MTBizPayInfo payInfo) {
        sendEvent(page, EMPTY_VALUE_A, EMPTY_VALUE_C, buildParams(payInfo));
    }

    public static void reportModule(Object page, MTBizPayInfo payInfo) {
        sendEvent(page, EMPTY_VALUE_A, EMPTY_VALUE_C, buildParams(payInfo));
    }

    /**
     * Always returns a map, which is empty when payInfo is null. The entries are put in order
     * inside one try block, so if a getter throws, the keys already put stay and the rest are
     * missing. For example, an exception from getSessionId leaves the map empty, while one from
     * getTradeNo leaves only the session id.
     */
    private static HashMap<String, Object> buildParams(MTBizPayInfo payInfo) {
        HashMap<String, Object> params = new HashMap<>();
        if (payInfo != null) {
            try {
                params.put("b_cashier_session_id", payInfo.getSessionId());
                params.put(KEY_TRADE_NO, payInfo.getTradeNo());
                params.put("sdk_platform", "android");
                params.put("merchant_no", "");
                params.put("is_offline_package_exist", "0");
                params.put("sdk_version", "2.3.2.86");
                // Milliseconds read from SntpClock, not from the system clock.
                params.put(KEY_TIMESTAMP, SntpClock.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    private static void sendEvent(Object page, String eventType, String tag, HashMap<String, Object> params) {
        try {
            // Reports made before the statistics library is initialized are dropped after a log
            // call, not queued.
            if (!Statistics.isInitialized()) {
                MTBizPayLogger.b(EMPTY_VALUE_A);
                return;
            }

            // A null params map would throw here and be caught below, so nothing is sent in that
            // case.
            MTBizPayLogger.b("report, mv, {0}, {1}, {2}, {3}", AppUtil.generatePageInfoKey(page), eventType, tag, params.toString());
            LxStatistics.reportModelView(page, eventType, tag, params);
        } catch (Exception e) {
            e.printStackTrace();
            MTBizPayLogger.b("{0}, __report exception:{1}", EMPTY_VALUE_A, e);
        }
    }

    public static void reportByName(Object page, Map<String, Object> params) {
        try {
            if (!Statistics.isInitialized()) {
                MTBizPayLogger.b(EMPTY_VALUE_A);
                return;
            }
            // Requires a String under "name"; a missing, null or non-string value returns without
            // reporting.
            if (params == null || !(params.get("name") instanceof String)) {
                return;
            }
            // This writes into the caller's map before the name lookup, so the map keeps the
            // config_version entry even when the name is unknown. An unmodifiable map makes put
            // throw, and that exception is caught and logged.
            params.put("config_version", MonitorUtils.getHornJson().toString());
            String name = (String) params.get("name");
            if (EVENT_NAME_MAP.get(name) == null) {
                return;
            }
            // Translates the event name, for example "bizpay.sdk.start" becomes
            // "b_pay_bizpay_sdk_start_sc". The original "name" entry stays in params and is sent
            // along with the rest.
            name = EVENT_NAME_MAP.get(name);
            MTBizPayLogger.b("report, mv, {0}, {1}, {2}, {3}", AppUtil.generatePageInfoKey(page), EMPTY_VALUE_A, name, params.toString());
            LxStatistics.reportSystemCheck(page, EMPTY_VALUE_A, name, params);
        } catch (Exception e) {
            e.printStackTrace();
            MTBizPayLogger.b("{0}, __report exception:{1}", EMPTY_VALUE_A, e);
        }
    }
}
