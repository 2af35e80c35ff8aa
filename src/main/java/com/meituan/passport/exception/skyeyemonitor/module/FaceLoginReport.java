/*
 * Reports outcomes of the face_login event under biz_passport. Success goes unguarded to
 * DebugConfig. Failure is patch-guarded and sorts the ApiException into one of three sub-events
 * before sending its code, message and type to ExceptionMonitor.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiErrors;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class FaceLoginReport {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6351667828343214993L);
    }

    private static String getCategory() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "face_login";
    }

    public static void reportFaceLoginSuccess() {
        DebugConfig.reportSuccess(getCategory(), FaceLoginReport.getEventName(), "face_login_success", null);
    }

    public static void reportFaceLoginFailed(ApiException apiException) {
        Object[] objArr = {apiException};
        ChangeQuickRedirect changeQuickRedirect = FaceLoginReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "45f040e3663e947d1e21593a4aaee2ab", 4611686018427387904L)) {
            // Falls back to face_login_other when the exception is null or matches neither check
            // below.
            String str = "face_login_other";
            Map hashMap = new HashMap();
            if (apiException != null) {
                hashMap.put("code", Integer.valueOf(apiException.code));
                hashMap.put("message", apiException.getMessage());
                hashMap.put("type", apiException.type);
                // Order matters here: the auth-status check on the code runs first. An exception
                // that satisfies both isAuthErrorStatus and isSkippableError is therefore reported
                // as face_login_passport_exception, never face_login_risk_deny.
                if (ApiErrors.isAuthErrorStatus(apiException.code)) {
                    str = "face_login_passport_exception";
                } else if (ApiErrors.isSkippableError(apiException)) {
                    str = "face_login_risk_deny";
                }
            }
            // A null exception still produces a report, with an empty map.
            ExceptionMonitor.reportException(getCategory(), getEventName(), str, "人脸登录失败", hashMap);
            return;
        }
        PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "45f040e3663e947d1e21593a4aaee2ab");
    }
}
