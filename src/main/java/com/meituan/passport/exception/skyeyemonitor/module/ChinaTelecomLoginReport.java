/*
 * Reports outcomes of the chinatelecom_login event under biz_passport, one sub-event per outcome:
 * success, token failure, risk rejection, other API errors and the passport-exception case. Every
 * method, including the private buildExceptionParams, is guarded the same way.
 * PatchProxy.isSupport is asked with the arguments and changeQuickRedirect, and on a match the
 * call goes to PatchProxy.accessDispatch instead of the local body. The two ApiException methods
 * reuse buildExceptionParams to turn the exception into a map, while the others forward or build a
 * small map themselves.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class ChinaTelecomLoginReport {
    /**
     * Each method copies this into a local at its start, so one snapshot decides both the
     * isSupport check and the dispatch within a single call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4684470024362140938L);
    }

    private static String getCategory() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "chinatelecom_login";
    }

    /**
     * Forwards the caller's map as it is to DebugConfig.reportSuccess, with the fixed sub-event
     * chinatelecom_login_success.
     */
    public static void reportChinaTelecomLoginSuccess(Map<String, Object> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect = ChinaTelecomLoginReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "be90149ed2f11568f2a2c472e75101dc", 4611686018427387904L)) {
            DebugConfig.reportSuccess(getCategory(), ChinaTelecomLoginReport.getEventName(), "chinatelecom_login_success", map);
        } else {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "be90149ed2f11568f2a2c472e75101dc");
        }
    }

    /**
     * Example: code 1001 and message "denied" report {code=1001, message=denied} under
     * chinatelecom_login_get_token_failed. The int is boxed both for the argument array and for
     * the map.
     */
    public static void reportChinaTelecomGetTokenFailed(int code, String message) {
        Object[] objArr = {Integer.valueOf(code), message};
        ChangeQuickRedirect changeQuickRedirect = ChinaTelecomLoginReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0fc11abef26fa4466d4d40cf5c004948", 4611686018427387904L)) {
            Map hashMap = new HashMap();
            hashMap.put("code", Integer.valueOf(code));
            hashMap.put("message", message);
            ExceptionMonitor.reportException(getCategory(), getEventName(), "chinatelecom_login_get_token_failed", "获取 token 失败", hashMap);
            // Returning here keeps the dispatch line below from running after a local report.
            return;
        }
        PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0fc11abef26fa4466d4d40cf5c004948");
    }

    /**
     * Builds the fields through buildExceptionParams, which is itself patch-guarded, so a
     * replacement there also changes what this report carries.
     */
    public static void reportChinaTelecomRiskRejection(ApiException apiException) {
        Object[] objArr = {apiException};
        ChangeQuickRedirect changeQuickRedirect = ChinaTelecomLoginReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "17bec19ac76da7cfe867deac6dfb98b1", 4611686018427387904L)) {
            ExceptionMonitor.reportException(getCategory(), getEventName(), "chinatelecom_login_risk_rejection", "风控拒绝", buildExceptionParams(apiException));
        } else {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "17bec19ac76da7cfe867deac6dfb98b1");
        }
    }

    /**
     * Same shape as the risk-rejection report but with the sub-event chinatelecom_login_other. The
     * outcome is chosen by which method the caller invokes, not by inspecting the exception.
     */
    public static void reportChinaTelecomOther(ApiException apiException) {
        Object[] objArr = {apiException};
        ChangeQuickRedirect changeQuickRedirect = ChinaTelecomLoginReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6739bd3249714eb99e5f0353cde5f90a", 4611686018427387904L)) {
            ExceptionMonitor.reportException(getCategory(), getEventName(), "chinatelecom_login_other", "其他", buildExceptionParams(apiException));
        } else {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6739bd3249714eb99e5f0353cde5f90a");
        }
    }

    /**
     * Takes a prepared map rather than an ApiException, so the caller decides which fields
     * describe the error.
     */
    public static void reportChinaTelecomPassportException(Map<String, Object> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect = ChinaTelecomLoginReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c2729a17271a452ae0fbc514414add4f", 4611686018427387904L)) {
            ExceptionMonitor.reportException(getCategory(), getEventName(), "chinatelecom_login_passport_exception", "401-405错误码", map);
        } else {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c2729a17271a452ae0fbc514414add4f");
        }
    }

    /**
     * With a null apiException the result is an empty map; otherwise it holds code, message from
     * getMessage() and type. When patched, the dispatched result is cast to Map and returned
     * instead.
     */
    private static Map<String, Object> buildExceptionParams(ApiException apiException) {
        Object[] objArr = {apiException};
        ChangeQuickRedirect changeQuickRedirect = ChinaTelecomLoginReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6338520d5a37232e4c3a04c17007a77c", 4611686018427387904L)) {
            Map<String, Object> hashMap = new HashMap();
            if (apiException != null) {
                hashMap.put("code", Integer.valueOf(apiException.code));
                hashMap.put("message", apiException.getMessage());
                hashMap.put("type", apiException.type);
            }
            return hashMap;
        }
        return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6338520d5a37232e4c3a04c17007a77c");
    }
}
