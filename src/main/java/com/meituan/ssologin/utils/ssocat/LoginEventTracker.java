/*
 * Holds login event names and flag values, and forwards metric reports to RaptorMetricReporter
 * after adding OS and AppID tags; timing reports pass through unchanged.
 */
package com.meituan.ssologin.utils.ssocat;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.entity.AppInfo;
import com.meituan.ssologin.utils.raptor.RaptorMetricReporter;

import java.util.HashMap;
import java.util.Map;

public final class LoginEventTracker {

    static {
        Paladin.record(-8989073374366490144L);
    }

    public static final String START_GET_ONE_ID = "StartGetOneID";
    public static final String LOGIN_ACCOUNT_PWD = "LoginAccountPwd";
    public static final String LOGIN_SMS_CODE = "LoginSmsCode";
    public static final String LOGIN_AUTH_PWD_EVENT = "LoginAuthPwd";
    //开启同事辅助登录
    public static final String LOGIN_COLLEAGUE_ASSIST = "LoginColleageAssist";

    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DISABLED = 0;

    /**
     * Starts from an empty map, so only the two common tags go with the value.
     */
    public static void reportValue(String metricName, float value) {
        Map<String, String> extras = new HashMap<>();
        addCommonTags(extras);
        RaptorMetricReporter.reportValueWithTags(metricName, value, extras);
    }

    /**
     * Writes the common tags into the caller's map, overwriting any OS or AppID entries already
     * there; the map must be non-null and mutable.
     */
    private static void reportValueWithTags(String metricName, float value, Map<String, String> extras) {
        addCommonTags(extras);
        RaptorMetricReporter.reportValueWithTags(metricName, value, extras);
    }

    /**
     * Adds no tags; startMs must come from SystemClock.uptimeMillis(), as the reporter subtracts
     * it from that clock.
     */
    public static void reportTiming(String metricName, int statusCode, long startMs) {
        RaptorMetricReporter.reportTiming(metricName, statusCode, startMs);
    }

    private static void addCommonTags(Map<String, String> extras) {
        extras.put("OS", "Android");
        extras.put("AppID", String.valueOf(AppInfo.getInstance().getHostAppId()));
    }

}
