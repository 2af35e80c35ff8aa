/*
 * Reports how a session ended, under biz "biz_passport" and event "passport_logout". A normal
 * logout goes through DebugConfig.report as sub-event "passport_logout_normal" with no payload. A
 * passive logout goes through ExceptionMonitor.reportException as "passport_logout_abnormal",
 * carrying the caller's extra info map.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;

/**
 * 退出模块
 *
 */
public final class LogoutReporter {
    // Robust 补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3528512302386620272L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "passport_logout";
    }

    /**
     * 正常退出 上报
     */
    public static void reportLogoutNormal() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b56cc9db29e5d1e9d793540e012bf555",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b56cc9db29e5d1e9d793540e012bf555");
            return;
        }
        // Passing null means this event carries no parameters, so a normal logout cannot carry
        // extra data.
        DebugConfig.report(getBizName(), getEventName(), getEventName() + "_normal", null);
    }

    /**
     * 被动退出 上报
     */
    public static void reportLogoutAbnormal(HashMap extraInfo) {
        Object[] args = {extraInfo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "959a0f210a337ed155cdc699751a94cf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "959a0f210a337ed155cdc699751a94cf");
            return;
        }
        // extraInfo is a raw HashMap forwarded unchanged, so its keys and value types are whatever
        // the caller put in, and null goes straight through.
        ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_abnormal", "被动退登", extraInfo);
    }

}
