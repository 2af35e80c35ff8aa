/*
 * Sends monitoring reports for the change_portrait event under the biz_passport category. A
 * success report goes straight to DebugConfig with no extra fields. A failure report packs the
 * error code and message into a map and passes it to ExceptionMonitor.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;

public final class ChangePortraitReport {
    /**
     * Consulted only by reportChangePortraitFailed. When PatchProxy accepts it for that method,
     * the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1612256155349861767L);
    }

    private static String getCategory() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "change_portrait";
    }

    public static void reportChangePortraitSuccess() {
        DebugConfig.reportSuccess(getCategory(), ChangePortraitReport.getEventName(), "change_portrait_success", null);
    }

    /**
     * Example: code 500 and message "timeout" give the map {code=500, message=timeout}. A null
     * message is still put, because HashMap accepts null values.
     */
    public static void reportChangePortraitFailed(int code, String message) {
        Object[] objArr = {Integer.valueOf(code), message};
        ChangeQuickRedirect changeQuickRedirect = ChangePortraitReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c7cee7d273c6da1211fee4f47724cf1f", 4611686018427387904L)) {
            HashMap hashMap = new HashMap();
            hashMap.put("code", Integer.valueOf(code));
            hashMap.put("message", message);
            ExceptionMonitor.reportException(getCategory(), getEventName(), "change_portrait_failed", "修改头像桥流程失败", hashMap);
            return;
        }
        PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c7cee7d273c6da1211fee4f47724cf1f");
    }
}
