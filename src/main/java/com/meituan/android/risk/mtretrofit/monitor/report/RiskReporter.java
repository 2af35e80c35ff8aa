/*
 * Holds the event keys and error codes the risk module reports, and forwards events to
 * MonitorReporter.reportPv. Events with empty names are dropped. The long value is cast to int, so
 * values outside the int range lose their high bits. Also provides a random one-in-n sampling
 * check.
 */
package com.meituan.android.risk.mtretrofit.monitor.report;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;

import java.util.Random;

public final class RiskReporter {

    static {
        Paladin.record(1771135262710999442L);
    }

    public static final String INTERCEPT_KEY = "risk_intercept";
    public static final String INTERCEPT_SIG_KEY = "risk_intercept_sig";
    public static final String INTERCEPT_H5_DUP_KEY = "risk_intercept_h5_dup";

    public static final String SIG_CONSUME_KEY = "risk_sig_consume";
    public static final String MT_ACCOUNT_FAIL_KEY = "risk_mt_account_fail";
    public static final String DP_ACCOUNT_FAIL_KEY = "risk_dp_account_fail";
    public static final String EP_ACCOUNT_FAIL_KEY = "risk_ep_account_fail";
    public static final String UUID_FAIL_KEY = "risk_uuid_fail";
    public static final String DPID_FAIL_KEY = "risk_dpid_fail";
    public static final String SIG_FAIL_KEY = "risk_sig_fail";
    public static final String RESPONSE_BAD_KEY = "risk_response_bad";
    public static final String PARSE_MTSI_FAIL_KEY = "risk_parse_mtsi_fail";
    public static final String HTTP_ERROR_CODE_KEY = "risk_http_error_code";
    public static final int ERROR_CODE_901 = 901;
    public static final int ERROR_CODE_902 = 902;

    public static final String RESEND_COUNT_KEY = "risk_resend_count";
    public static final String RESEND_FAIL_KEY = "risk_resend_fail";

    public static void reportEvent(String event, int code, long value, int rate) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        MonitorReporter.reportPv(event, code, (int) value, new JsonObject(), rate);
    }

    // 特殊pv，地址带统计分布数据。
    public static void reportEventWithUrl(String event, int code, long value, String url, int rate) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        // When a url is present, it travels inside the JSON that reportPv serialises into its bid
        // argument; otherwise an empty object is sent.
        JsonObject jsonObject = new JsonObject();
        if (!TextUtils.isEmpty(url)) {
            jsonObject.addProperty("url", url);
        }
        MonitorReporter.reportPv(event, code, (int) value, jsonObject, rate);
    }

    /**
     * Returns true with probability 1/sample. With sample 100, nextInt yields 0..99 and only 99
     * passes. With sample 1 it always returns true. sample must be positive, because nextInt
     * throws IllegalArgumentException otherwise.
     */
    public static boolean shouldSample(int sample) {
        Random random = new Random();
        int r = random.nextInt(sample);
        return (r + 1) == sample;
    }
}
