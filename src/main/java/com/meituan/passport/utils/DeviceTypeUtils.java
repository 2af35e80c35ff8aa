package com.meituan.passport.utils;

import com.meituan.passport.PassportConfig;
import com.meituan.passport.RecommendHelper;

/**
 * Login page type: 0 normal, 1 elder, 2 outer (external placement), 3 pop-up dialog.
 * Only the outer mode has a switch in this tree (PassportConfig.isOuterLogin); every other case is normal.
 */
public final class DeviceTypeUtils {

    public static int getDeviceType() {
        return PassportConfig.isOuterLogin() ? 2 : 0;
    }

    public static int getType() {
        return getDeviceType();
    }

    public static int getLoginPageMode() {
        return getDeviceType();
    }

    /** 1 selects the elder theme, any other value the normal one. */
    public static int getDisplayType() {
        return getDeviceType() == 1 ? 1 : 0;
    }

    /** 0 while the recommend login page is in use. */
    public static int getRecommendLoginState() {
        return RecommendHelper.getInstance().isRecommendMode() ? 0 : 1;
    }
}
