/*
 * Small device and app queries that don't let a lookup failure escape to the caller. Screen state
 * falls back to true, the app value falls back to "-1", and the permission check falls back to
 * false. Caught errors go to Logger2.
 */
package com.meituan.banma.matrix.utils;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.banma.base.common.AppInfo2;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 系统相关的信息
 */
public final class SystemUtils {
    public static final String TAG = "SystemUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3700178352570309522L);
    }

    /**
     * 保证屏幕是否点亮 (不区分前后台)
     *
     * @param context context
     * @return 屏幕是否点亮，如果获取不到，则默认为true
     */
    public static boolean isScreenOn(Context context) {
        if (context == null) {
            return true;
        }
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm == null) {
                Logger2.logDebug(TAG, "get power service failed");
                // 获取不到，默认为屏幕点亮
                return true;
            }

            // isInteractive is available from KITKAT_WATCH onward, and older releases only offer
            // isScreenOn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                return pm.isInteractive();
            } else {
                return pm.isScreenOn();
            }
        } catch (Throwable e) {
            Logger2.logException(TAG, e);
        }

        // 获取不到，默认为屏幕点亮
        return true;
    }

    /**
     * 如果获取不到，则默认为-1
     *
     * @return 获取到的值或 "-1"
     */
    public static String getVersionOrDefault() {
        // Returns AppInfo2.getUuid() as is. TextUtils.isEmpty treats both null and "" as missing,
        // and either one becomes "-1".
        String appVersion = AppInfo2.getUuid();
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = "-1";
        }

        return appVersion;
    }

    /**
     * 是否定义了某权限
     *
     * @param permission Manifest.permission
     * @param pkgName
     * @return boolean
     */
    public static boolean hasPermission(Context ctx, String permission, String pkgName) {
        boolean hasPermission = false;
        try {
            int permit = Privacy.createPermissionGuard().checkPermission(ctx, permission, pkgName);
            // Only a positive result from the privacy permission guard counts as granted. Zero, a
            // negative value or any thrown error returns false.
            if (permit > 0) {
                hasPermission = true;
            }
        } catch (Throwable e) {
            Logger2.logError(TAG, e);
            hasPermission = false;
        }
        return hasPermission;
    }
}
