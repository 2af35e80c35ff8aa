/*
 * Thin facade over MapiReporter that names the risk events and reports them as monitoring records.
 * Each event name is used as the command, and the count, cast to int, is sent as the status code.
 * A null or empty event name is dropped before anything is built. shouldSample gives a random
 * one-in-N decision for callers that want to send only some reports.
 */
package com.meituan.android.risk.mapi.monitor.report;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;

import java.util.Random;

/**
 * 线上监控
 */

public final class RiskMonitorReport {
    static {
        Paladin.record(-8565597933562211225L);
    }

    /**
     * The event names are sent as the command. They are not URLs, so MapiReporter's command
     * mapping leaves them unchanged.
     */
    public static final String INTERCEPT = "risk_intercept";
    public static final String INTERCEPT_H5_DUP = "risk_intercept_h5_dup";

    public static final String INTERCEPT_SIG = "risk_intercept_sig";
    public static final String SIG_CONSUME = "risk_sig_consume";

    public static final String MT_ACCOUNT_FAIL = "risk_mt_account_fail";
    public static final String DP_ACCOUNT_FAIL = "risk_dp_account_fail";
    public static final String EP_ACCOUNT_FAIL = "risk_ep_account_fail";

    public static final String UUID_FAIL = "risk_uuid_fail";
    public static final String DPID_FAIL = "risk_dpid_fail";
    public static final String SIG_FAIL = "risk_sig_fail";
    public static final String RESPONSE_BAD = "risk_response_bad";
    public static final String PARSE_MTSI_FAIL = "risk_parse_mtsi_fail";
    public static final String HTTP_ERROR_CODE = "risk_http_error_code";

    public static final int DEFAULT_CODE = 900;

    public static void reportEvent(String event, int networkType, long count, int customizeRate) {
        if (TextUtils.isEmpty(event)) return;
        // The long count is narrowed to int, so counts above Integer.MAX_VALUE wrap around.
        MapiReporter.reportPv(event, networkType, (int) count, new JsonObject(), customizeRate);
    }

    public static void reportEventWithUrl(String event, int networkType, long count, String url, int customizeRate) {
        if (TextUtils.isEmpty(event)) return;
        JsonObject jsonObject = new JsonObject();
        // The url property is only added when the url is non-empty; otherwise the extras are sent
        // as "{}".
        if (!TextUtils.isEmpty(url))
            jsonObject.addProperty("url", url);
        MapiReporter.reportPv(event, networkType, (int) count, jsonObject, customizeRate);
    }

    public static boolean shouldSample(int sampleInterval) {
        // nextInt returns 0 to n-1, so the sum equals n in exactly one of n outcomes. For 10 the
        // result is true with probability 1/10, and for 1 it is always true. A zero or negative
        // interval makes nextInt throw IllegalArgumentException.
        return new Random().nextInt(sampleInterval) + 1 == sampleInterval;
    }

}
