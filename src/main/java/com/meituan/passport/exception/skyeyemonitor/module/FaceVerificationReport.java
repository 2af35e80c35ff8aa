/*
 * Reports outcomes of the face_verification event under biz_passport. Success carries no fields.
 * Failure sends the code and message to ExceptionMonitor under a sub-event name the caller
 * supplies. Both methods are patch-guarded: when PatchProxy.isSupport matches through
 * changeQuickRedirect, PatchProxy.accessDispatch replaces the local body.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class FaceVerificationReport {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9120373152402260903L);
    }

    private static String getCategory() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "face_verification";
    }

    public static void reportFaceVerificationSuccess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FaceVerificationReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1fb83efe2b1bb84fc120d4badf329bad", 4611686018427387904L)) {
            DebugConfig.reportSuccess(getCategory(), FaceVerificationReport.getEventName(), "face_verification_success", null);
        } else {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1fb83efe2b1bb84fc120d4badf329bad");
        }
    }

    /**
     * Unlike the other failure reports, the sub-event is not fixed here. The eventName argument is
     * passed as the third reportException argument while getEventName still supplies the second,
     * so callers choose the sub-event string.
     */
    public static void reportFaceVerificationFailed(int code, String message, String eventName) {
        Object[] objArr = {Integer.valueOf(code), message, eventName};
        ChangeQuickRedirect changeQuickRedirect = FaceVerificationReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7d5bda3026f71fbca22e70c6da54f98b", 4611686018427387904L)) {
            Map hashMap = new HashMap();
            hashMap.put("code", Integer.valueOf(code));
            hashMap.put("message", message);
            // The description is the same whatever eventName the caller passes.
            ExceptionMonitor.reportException(getCategory(), getEventName(), eventName, "人脸验证失败", hashMap);
            return;
        }
        PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7d5bda3026f71fbca22e70c6da54f98b");
    }
}
