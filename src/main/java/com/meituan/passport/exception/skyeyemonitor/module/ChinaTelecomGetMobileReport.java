/*
 * Reports outcomes of the chinatelecom_login_get_mobile event under biz_passport, forwarding the
 * caller's map. Each public method first asks PatchProxy whether changeQuickRedirect supplies a
 * replacement for it. If so, the call goes to PatchProxy.accessDispatch with the same arguments;
 * otherwise the local report runs.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.Map;

public final class ChinaTelecomGetMobileReport {
    /**
     * Shared by both report methods. While PatchProxy.isSupport finds no match through it, the
     * local bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1395262831922047549L);
    }

    private static String getCategory() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "chinatelecom_login_get_mobile";
    }

    public static void reportChinaTelecomGetMobileSuccess(Map<String, Object> map) {
        // The same argument array goes to both isSupport and accessDispatch, so a replacement sees
        // exactly the map the caller gave.
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect = ChinaTelecomGetMobileReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4c8c4d7911a0c04a79386bb93454dde4", 4611686018427387904L)) {
            DebugConfig.reportSuccess(getCategory(), ChinaTelecomGetMobileReport.getEventName(), "chinatelecom_login_get_mobile_success", map);
        } else {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4c8c4d7911a0c04a79386bb93454dde4");
        }
    }

    /**
     * Either branch reports once: the local path calls reportException and the patched path only
     * dispatches.
     */
    public static void reportChinaTelecomGetMobileFailed(Map<String, Object> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect = ChinaTelecomGetMobileReport.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "962ab6875a38c15d199e52ddbab02ccf", 4611686018427387904L)) {
            ExceptionMonitor.reportException(getCategory(), getEventName(), "chinatelecom_login_get_mobile_failed", "电信一键登录预取号失败", map);
        } else {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "962ab6875a38c15d199e52ddbab02ccf");
        }
    }
}
