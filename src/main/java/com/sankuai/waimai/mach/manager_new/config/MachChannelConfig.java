/*
 * Holds the fixed business name and channel strings for Mach and exposes three of the channels
 * through static getters. Each getter first offers the call to the Robust PatchProxy through the
 * shared changeQuickRedirect field, and returns its constant only when that dispatch is not taken.
 */
package com.sankuai.waimai.mach.manager_new.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description Mach渠道配置
 */
public final class MachChannelConfig {

    // 外卖业务名
    public static final String bizName = "waimai";

    // mtc渠道
    public static final String rightNowChannel = "waimai-right-now";  //即刻
    public static final String homepageChannel = "waimai-homepage"; //首页

    /**
     * Shared by all three getters; PatchProxy consults it to decide whether a call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String lazyDownloadChannel = "lazy-download"; //懒下载

    static {
        // Runs once when the class loads, before any getter can be called.
        Paladin.record(-2158598738072662434L);
    }

    public static String getRightNowChannel() {
        Object[] args = new Object[0];
        // An empty argument array is passed because the getter takes no arguments; a redirected
        // call's result is cast to String.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1904b1aae1e1ca4a12fc595978f00b4e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1904b1aae1e1ca4a12fc595978f00b4e");
        }
        // Reached only when no redirect applies, so the constant is returned unchanged.
        return rightNowChannel;
    }

    public static String getHomepageChannel() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2bd4639d35884f2fd082f1de589f8cc9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2bd4639d35884f2fd082f1de589f8cc9");
        }
        return homepageChannel;
    }

    public static String getLazyDownloadChannel() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fbf36a339ceaad3baa3a5cf7a85a9a2c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "fbf36a339ceaad3baa3a5cf7a85a9a2c");
        }
        return lazyDownloadChannel;
    }
}
