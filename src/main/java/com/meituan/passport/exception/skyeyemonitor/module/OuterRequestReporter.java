/*
 * Sends two fixed outer_request events under biz_passport: normal_login_not_init goes out as a
 * monitoring success, while normal_login_init is reported as an exception with an empty message
 * and no extra data.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

public final class OuterRequestReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6964311733318297995L);
    }

    public static void reportNormalLoginNotInit() {
        DebugConfig.reportSuccess(getBid(), getModule(), "normal_login_not_init", null);
    }

    public static void reportNormalLoginInit() {
        ExceptionMonitor.reportException(getBid(), getModule(), "normal_login_init", "", null);
    }

    private static String getBid() {
        return "biz_passport";
    }

    private static String getModule() {
        return "outer_request";
    }
}
