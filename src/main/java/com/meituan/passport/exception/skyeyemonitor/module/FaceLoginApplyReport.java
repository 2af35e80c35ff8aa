/*
 * Reports outcomes of the face_login_apply event under biz_passport. Success sends no extra
 * fields. Failure turns an ApiException into a code/message/type map and chooses the sub-event by
 * asking ApiErrors.isSkippableError. Both methods are patch-guarded: when PatchProxy.isSupport
 * matches, PatchProxy.accessDispatch runs in place of the local body.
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

public final class FaceLoginApplyReport {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6028152079914867911L);
    }

    private static String getCategory() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "face_login_apply";
    }

    public static void reportFaceLoginApplySuccess() {
        // An empty argument array is still passed, so isSupport and accessDispatch see the
        // method's zero parameters.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FaceLoginApplyReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "09dc08cdad8582e6a30fd546715814e6", 4611686018427387904L)) {
            DebugConfig.reportSuccess(getCategory(), FaceLoginApplyReport.getEventName(), "face_login_apply_success", null);
        } else {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "09dc08cdad8582e6a30fd546715814e6");
        }
    }

    public static void reportFaceLoginApplyFailed(ApiException apiException) {
        Object[] objArr = {apiException};
        ChangeQuickRedirect changeQuickRedirect = FaceLoginApplyReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ad52eaf7a25b82587ffc9c25ab50439a", 4611686018427387904L)) {
            // Default sub-event face_login_failed. It is used for a null exception and for any
            // exception that isSkippableError does not accept.
            String str = "face_login_failed";
            Map hashMap = new HashMap();
            if (apiException != null) {
                hashMap.put("code", Integer.valueOf(apiException.code));
                hashMap.put("message", apiException.getMessage());
                hashMap.put("type", apiException.type);
                // Example: an exception for which isSkippableError returns true is reported as
                // face_login_apply_risk_deny with the same map. Only the sub-event string changes.
                if (ApiErrors.isSkippableError(apiException)) {
                    str = "face_login_apply_risk_deny";
                }
            }
            // The description string is the same for both sub-events.
            ExceptionMonitor.reportException(getCategory(), getEventName(), str, "人脸登录失败", hashMap);
            return;
        }
        PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ad52eaf7a25b82587ffc9c25ab50439a");
    }
}
