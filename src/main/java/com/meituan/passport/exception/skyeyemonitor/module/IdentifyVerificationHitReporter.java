/*
 * Sends one success event, "identify_verification_hit_success" under biz "biz_passport", with null
 * as the parameter map so no payload is attached. A patched implementation takes over when
 * PatchProxy reports one.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

/**
 * 二次放号命中模块监控
 *
 */
public final class IdentifyVerificationHitReporter {
    // Robust 补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7153579122553870881L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "identify_verification_hit";
    }

    /**
     * 上报二次放号命中模块成功
     */
    public static void reportIdentifyHit() {
        // The method takes no arguments, so an empty array still goes to PatchProxy for the patch
        // check.
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d69856867220f9f9e0200545a3a0dcf0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d69856867220f9f9e0200545a3a0dcf0");
            return;
        }
        DebugConfig.report(getBizName(), getEventName(), getEventName() + "_success", null);
    }

}
