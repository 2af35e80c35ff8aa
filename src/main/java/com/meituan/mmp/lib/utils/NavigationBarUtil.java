package com.meituan.mmp.lib.utils;

import android.content.Context;

import com.meituan.msc.common.utils.NavigationBarUtils;

/**
 * Navigation bar facts for the mini-program keyboard measurement.
 */
public final class NavigationBarUtil {

    /**
     * Pending show/hide changes of a Huawei navigation bar; each keyboard layout pass on a Huawei
     * device uses up one.
     */
    public static volatile int huaweiNavigationBarShowHide;

    private NavigationBarUtil() {
    }

    public static boolean isHuaweiDevice() {
        return NavigationBarUtils.isHuaweiOrHonor();
    }

    public static int getSystemNavigationBarHeight(Context context) {
        return context == null ? 0 : NavigationBarUtils.getSystemNavigationBarHeight(context);
    }
}
