/*
 * Reports outcomes of the newchinaunicom_login event under biz_passport, one sub-event per
 * outcome: success, token failure, risk rejection, other API errors and the passport-exception
 * case. Each sub-event name is built at call time by appending a suffix to getEventName. The two
 * ApiException-based methods share buildExceptionParams to convert the exception into a map.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class NewChinaUnicomLoginReport {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2435144623853421433L);
    }

    private static String getCategory() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "newchinaunicom_login";
    }

    /**
     * Example: getEventName returns newchinaunicom_login, so the sub-event here is
     * newchinaunicom_login_success. Changing getEventName renames every sub-event in this class at
     * once.
     */
    public static void reportNewChinaUnicomLoginSuccess(Map<String, Object> map) {
        DebugConfig.reportSuccess(getCategory(), NewChinaUnicomLoginReport.getEventName(), new StringBuilder().append(getEventName()).
                append("_success").toString(), map);
    }

    /**
     * Reports under newchinaunicom_login_get_token_failed with a map of just code and message.
     */
    public static void reportNewChinaUnicomGetTokenFailed(int code, String message) {
        Map hashMap = new HashMap();
        hashMap.put("code", Integer.valueOf(code));
        hashMap.put("message", message);
        ExceptionMonitor.reportException(
                getCategory(), getEventName(), new StringBuilder().append(getEventName()).
                        append("_get_token_failed").toString(), "获取 token 失败", hashMap);
    }

    public static void reportNewChinaUnicomRiskRejection(ApiException apiException) {
        ExceptionMonitor.
                reportException(getCategory(), getEventName(), new StringBuilder().
                                append(getEventName()).append("_risk_rejection").toString(), "风控拒绝",
                        buildExceptionParams(apiException
                        ));
    }

    /**
     * Sub-event newchinaunicom_login_other. A null exception still reports, with an empty map from
     * buildExceptionParams.
     */
    public static void reportNewChinaUnicomOther(ApiException apiException) {
        ExceptionMonitor.reportException(getCategory(), getEventName(),
                new StringBuilder().append(getEventName()).append("_other").toString(), "其他",
                buildExceptionParams(apiException));
    }

    public static void reportNewChinaUnicomPassportException(Map<String, Object> map) {
        ExceptionMonitor.reportException(getCategory(), getEventName(), new StringBuilder().
                        append(getEventName()).append("_passport_exception").toString(),
                "401-405错误码", map);
    }

    /**
     * Returns an empty map for a null exception, otherwise one with code, message and type. A new
     * map is built on every call, so no two reports share one.
     */
    private static Map<String, Object> buildExceptionParams(ApiException apiException) {
        Map<String, Object> hashMap = new HashMap();
        if (apiException != null) {
            hashMap.put("code", Integer.valueOf(apiException.code));
            hashMap.put("message", apiException.getMessage());
            hashMap.put("type", apiException.type);
        }
        return hashMap;
    }
}
