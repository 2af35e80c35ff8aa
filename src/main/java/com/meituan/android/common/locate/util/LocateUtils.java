/*
 * Translates internal status codes into other codes, derives a location-availability status from
 * permission and location-service state, and checks one config switch.
 */
package com.meituan.android.common.locate.util;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LocateUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(231776914453514455L);
    }

    /**
     * 映射错误码
     *
     * @param internalCode 需要映射的Code
     * @return 兼容之前的错误码
     */
    public static int mapStatusCode(final int internalCode) {
        // 0 stays 0, 1 maps to 9, 2 to 14 and 3 to 13; any other value falls through to 0.
        int code = 0;
            switch (internalCode) {
                case 0:
                    code = 0;
                    break;

                case 1:
                    code = 9;
                    break;

                case 2:
                    code = 14;
                    break;

                case 3:
                    code = 13;
                    break;

            }
        return code;
    }

    // 配置开关 pt-c140c5921e4d3392 是否开启
    public static boolean isFeatureEnabled(final Context context) {
        // A null context returns false without reading the config.
        if (context == null) {
            return false;
        }
        return ConfigUtils.isSwitchOn(context, "pt-c140c5921e4d3392");
    }

    /**
     * Returns 0 with fine permission and location on, 3 with neither, and 2 with fine permission
     * but location off. Otherwise it returns 4 if coarse permission is held and 1 if not. Because
     * the check for neither runs first, coarse-only permission with location off yields 3, not 4.
     */
    public static int getLocateStatus(Context context) {
        boolean permissionGranted = PermissionUtil.hasFinePermission(context);
        boolean isLocationEnabled = LocationUtils.isLocationEnabled(context);
        // 有精确定位权限且定位服务开启
        if (permissionGranted && isLocationEnabled) {
            return 0;
        }
        // 无精确定位权限且定位服务关闭
        if (!permissionGranted && !isLocationEnabled) {
            return 3;
        }
        if (!permissionGranted) {
            // 仅有粗略定位权限时返回4，否则返回1
            if (PermissionUtil.hasCoarsePermission(context)) {
                return 4;
            } else {
                return 1;
            }
        } else {
            // 有权限但定位服务关闭
            return 2;
        }
    }

}
