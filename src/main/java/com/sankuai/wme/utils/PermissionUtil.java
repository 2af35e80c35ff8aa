/*
 * Reports whether a runtime permission is not granted to the application. The check uses the
 * app-wide context from AppEnv, so callers do not need an activity.
 */
package com.sankuai.wme.utils;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

/**
 * 6.0 权限问题校验
 *
 */

public final class PermissionUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2583502167000419743L);
    }

    /**
     * 是否未授予权限
     *
     * @param permission 权限名
     * @return true if permission has been denied, false otherwise.
     */
    public static boolean isPermissionDenied(@NonNull String permission) {
        // When PatchProxy supplies a replacement, its boxed Boolean result is unwrapped and
        // returned in place of the check below.
        if (PatchProxy.isSupport(new Object[]{permission}, null, changeQuickRedirect, true, "3b41c53b47260eee851cbd240a5bb117", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{permission}, null, changeQuickRedirect, true, "3b41c53b47260eee851cbd240a5bb117")).booleanValue();
        }
        // Any result other than PERMISSION_GRANTED counts as denied.
        int result = ActivityCompat.checkSelfPermission(AppEnv.getAppContext(), permission);
        return result != PackageManager.PERMISSION_GRANTED;
    }

}
