/*
 * Serves as the single entry point the sniffers in this package use to send reports. Each method
 * forwards a module, a type and an optional message or detail to RetailSniffer, always prefixed
 * with SNIFFER_BIZ_KEY, so callers never pass the biz key themselves. The type-only, message and
 * detail variants differ only in which RetailSniffer method they call and which argument slots
 * they fill.
 */
package com.sankuai.meituan.retail.util.sniffer;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;

/**
 * 以模块的形式区分嗅探上报信息
 */
public final class GoodsSniffer {
    /**
     * This key is the first argument of every RetailSniffer call in this class, so changing it
     * moves all goods reports to a different biz key.
     */
    public static final String SNIFFER_BIZ_KEY = "waimai_b_retail_goods";
    // Robust 热修复入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6382971284643306678L);
    }

    public static void report(@NonNull String module, String message) {
        // The argument array handed to isSupport is the same one accessDispatch receives, so a
        // dispatched call sees both module and message.
        Object[] args = {module, message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8d5b9924357d43d521e47595ab2fe556",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "8d5b9924357d43d521e47595ab2fe556");
            return;
        }
        reportWithDetail(SNIFFER_BIZ_KEY, module, message, null);
    }

    public static void reportWithoutMessage(@NonNull String module, String type) {
        // This and the two helpers below have no patch guard and always call RetailSniffer
        // directly.
        RetailSniffer.smellSimple(SNIFFER_BIZ_KEY, module, type);
    }

    public static void reportWithMessage(@NonNull String module, String type, String message) {
        // Puts null in smell5's fourth slot and the message in the fifth, which is the slot
        // reportWithDetail uses for detail. For example, reportWithMessage(m, t, "x") sends (key,
        // m, t, null, "x").
        RetailSniffer.smell5(SNIFFER_BIZ_KEY, module, type, null, message);
    }

    public static void reportWithDetail(@NonNull String module, String type, String message, String detail) {
        // Here the message goes in the fourth slot and the detail in the fifth:
        // reportWithDetail(m, t, "a", "b") sends (key, m, t, "a", "b").
        RetailSniffer.smell5(SNIFFER_BIZ_KEY, module, type, message, detail);
    }

    private static void reportWithDuration(@NonNull String module, String type, String message, String detail, long duration) {
        // The primitive duration is boxed into a Long so that it fits the Object[] handed to the
        // guard.
        Object[] args = {module, type, message, detail, new Long(duration)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a8a6254380a5dcef3140df466085695b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a8a6254380a5dcef3140df466085695b");
            return;
        }
        // smellWithTime carries the duration as an extra argument after message and detail.
        RetailSniffer.smellWithTime(SNIFFER_BIZ_KEY, module, type, message, detail, duration);
    }
}
