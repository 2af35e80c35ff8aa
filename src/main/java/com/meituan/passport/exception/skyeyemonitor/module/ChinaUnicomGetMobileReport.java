/*
 * Reports outcomes of the newchinaunicom_login_get_mobile event under biz_passport. The caller's
 * map is forwarded to DebugConfig on success and to ExceptionMonitor on failure.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.Map;

public final class ChinaUnicomGetMobileReport {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7800467735250156586L);
    }

    private static String getCategory() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "newchinaunicom_login_get_mobile";
    }

    /**
     * The sub-event strings here begin with chinaunicom_, while getEventName returns a
     * newchinaunicom_ name. The two are independent literals and must be matched separately.
     */
    public static void reportChinaUnicomGetMobileSuccess(Map<String, Object> map) {
        DebugConfig.reportSuccess(getCategory(), ChinaUnicomGetMobileReport.getEventName(), "chinaunicom_login_get_mobile_success", map);
    }

    public static void reportChinaUnicomGetMobileFailed(Map<String, Object> map) {
        ExceptionMonitor.reportException(getCategory(), getEventName(), "chinaunicom_login_get_mobile_failed", "联通一键登录预取号失败", map);
    }
}
