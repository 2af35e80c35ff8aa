/*
 * Builds an Intent that opens the system's application details settings for a package, and tells
 * whether an activity may read storage for a given app id. Both methods first run the PatchProxy
 * support check and return its dispatched result when it applies.
 */
package com.meituan.mmp.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.privacy.permission.MsiPermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PermissionUtils3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6510454383541285099L);
    }

    private static Intent createAppSettingsIntent(String packageName) {
        Object[] args = {packageName};
        // When PatchProxy reports support, its dispatched result is returned and the body below is
        // skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2fc12d52436644a144e03f0d0084f5b6",
                4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "2fc12d52436644a144e03f0d0084f5b6");
        }
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI has the form "package:<packageName>", which the details settings screen
        // uses to pick the app to show.
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }

    private static boolean hasStoragePermission(Activity activity, String appId) {
        Object[] args = {activity, appId};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1ebecd1c6b07dbf93210bc5f758e71ea",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "1ebecd1c6b07dbf93210bc5f758e71ea");
        }
        // Below API 16 the platform has no read-storage runtime check, so the permission is
        // reported as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return true;
        }
        // From API 16 the answer comes from MsiPermissionGuard for the "Storage.read" scope and
        // the given app id.
        return MsiPermissionGuard.checkPermission(activity, "Storage.read", appId);
    }
}
