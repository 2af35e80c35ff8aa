/*
 * Reports outcomes of the chinamobile_login event under biz_passport, with one sub-event per
 * outcome: success, token failure, risk rejection, other API errors and the passport-exception
 * case. Callers pick the method that matches the outcome. The two ApiException-based methods share
 * buildExceptionParams to turn the exception into a map. The token-failure method builds its own
 * code/message map, and the success and passport-exception methods forward the caller's map.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class ChinaMobileLoginReport {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1009573945431755608L);
    }

    private static String getCategory() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "chinamobile_login";
    }

    public static void reportChinaMobileLoginSuccess(Map<String, Object> map) {
        DebugConfig.reportSuccess(getCategory(), ChinaMobileLoginReport.getEventName(), "chinamobile_login_success", map);
    }

    /**
     * The map here holds only code and message, with no type, since there is no ApiException to
     * read it from.
     */
    public static void reportChinaMobileGetTokenFailed(int code, String message) {
        Map hashMap = new HashMap();
        hashMap.put("code", Integer.valueOf(code));
        hashMap.put("message", message);
        ExceptionMonitor.reportException(getCategory(), getEventName(), "chinamobile_login_get_token_failed", "获取 token 失败", hashMap);
    }

    public static void reportChinaMobileRiskRejection(ApiException apiException) {
        ExceptionMonitor.reportException(getCategory(), getEventName(), "chinamobile_login_risk_rejection", "风控拒绝", buildExceptionParams(apiException));
    }

    public static void reportChinaMobileOther(ApiException apiException) {
        ExceptionMonitor.reportException(getCategory(), getEventName(), "chinamobile_login_other", "其他", buildExceptionParams(apiException));
    }

    public static void reportChinaMobilePassportException(Map<String, Object> map) {
        ExceptionMonitor.reportException(getCategory(), getEventName(), "chinamobile_login_passport_exception", "401-405错误码", map);
    }

    /**
     * Returns an empty map, not null, when apiException is null, so the report still goes out with
     * no fields. Otherwise the map holds code, message from getMessage() and type.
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
