/*
 * Reports outcomes of the chinamobile_login_get_mobile event under biz_passport, passing the
 * caller's map through. Success goes to DebugConfig.reportSuccess, and failure goes to
 * ExceptionMonitor.reportException with a fixed description.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.Map;

public final class ChinaMobileGetMobileReport {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(752354006566710044L);
    }

    private static String getCategory() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "chinamobile_login_get_mobile";
    }

    public static void reportChinaMobileGetMobileSuccess(Map<String, Object> map) {
        DebugConfig.reportSuccess(getCategory(), ChinaMobileGetMobileReport.getEventName(), "chinamobile_login_get_mobile_success", map);
    }

    /**
     * Unlike the login reports, no code or message is pulled out here. Whatever keys the caller
     * put in the map are what gets reported.
     */
    public static void reportChinaMobileGetMobileFailed(Map<String, Object> map) {
        ExceptionMonitor.reportException(getCategory(), getEventName(), "chinamobile_login_get_mobile_failed", "预取号失败", map);
    }
}
