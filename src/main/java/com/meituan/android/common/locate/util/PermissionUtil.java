/*
 * Answers whether the running app holds Android location permissions, returning false for a null
 * context and logging most answers through LogUtils2. The single-entry permission arrays feed
 * hasAllPermissions, which asks ContextCompat only when the app's target SDK is 23 or above. The
 * coarse and fine helpers combine those answers. hasLocationPermission accepts only fine location
 * from target SDK 29, and getLackPermissions turns missing grants into a semicolon-terminated
 * list. Several methods first ask PatchProxy whether the call is redirected and, if so, return its
 * dispatched result without running their own body; no state is kept between calls.
 */
package com.meituan.android.common.locate.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PermissionUtil {
    /**
     * Passed to every PatchProxy.isSupport check; whenever PatchProxy reports no support, the
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each array holds one permission string, so hasAllPermissions on it checks a single grant.
     */
    public static final String[] coarseLocationPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
    public static final String[] fineLocationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    public static final String[] backgroundLocationPermissions = new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"};

    static {
        Paladin.record(-6863100160852051065L);
    }

    public static boolean hasCoarsePermission(Context context) {
        if (context == null) {
            return false;
        }
        boolean result = hasAllPermissions(context, coarseLocationPermissions);
        LogUtils2.a("PermissionUtil hasCoarsePermission: " + result, 1);
        return result;
    }

    public static boolean hasFinePermission(Context context) {
        // When PatchProxy supports this call, its dispatched value is returned and the null check
        // and permission lookup are skipped.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c8500d4e9009bfd3b5b67b7f5de9f9e8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c8500d4e9009bfd3b5b67b7f5de9f9e8");
        }
        if (context == null) {
            return false;
        }
        boolean result = hasAllPermissions(context, fineLocationPermissions);
        LogUtils2.a("PermissionUtil hasFinePermission: " + result, 1);
        return result;
    }

    public static boolean hasCoarseOrFinePermission(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b0b7c6804527a5265238d0946eaf14e1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b0b7c6804527a5265238d0946eaf14e1");
        }
        if (context == null) {
            return false;
        }
        // Both checks run and log even when fine alone settles the result, so one call writes
        // three log lines.
        boolean hasFine = hasFinePermission(context);
        boolean hasCoarse = hasCoarsePermission(context);
        boolean result = hasFine || hasCoarse;
        LogUtils2.a("PermissionUtil hasCoarseOrFinePermission: " + result, 1);
        return result;
    }

    public static boolean hasBackgroundPermission(Context context) {
        if (context == null) {
            return false;
        }
        boolean result = hasAllPermissions(context, backgroundLocationPermissions);
        LogUtils2.a("PermissionUtil hasCoarsePermission: " + result, 1);
        return result;
    }

    public static boolean hasCoarseButFinePermission(Context context) {
        if (context == null) {
            return false;
        }
        boolean hasFine = hasFinePermission(context);
        boolean hasCoarse = hasCoarsePermission(context);
        // True only when coarse is granted and fine is not; with both granted the result is false.
        boolean result = !hasFine && hasCoarse;
        LogUtils2.a("PermissionUtil hasCoarseButFinePermission: " + result, 1);
        return result;
    }

    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        // Goes through the Privacy permission guard rather than ContextCompat, and only a positive
        // return counts as granted, so zero or a negative value means denied.
        return Privacy.createPermissionGuard().checkPermission(context, "Phone.read", permission) > 0;
    }

    /**
     * Returns true for an empty list, and for any list when the target SDK is below 23, because
     * the loop is then skipped; for example, target 22 with nothing granted still yields true.
     */
    public static boolean hasAllPermissions(Context context, String[] permissionList) {
        if (PatchProxy.isSupport(new Object[]{context, permissionList}, null, changeQuickRedirect, true, "102fd2c1cc10ea6e87e48ca22e77d7af", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, permissionList}, null, changeQuickRedirect, true, "102fd2c1cc10ea6e87e48ca22e77d7af");
        }
        if (context == null) {
            return false;
        }
        // Runtime permissions only apply when the app targets API 23 or higher
        if (context.getApplicationInfo().targetSdkVersion >= 23) {
            // Stops at the first permission not reported as PERMISSION_GRANTED.
            for (String permission : permissionList) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean hasLocationPermission(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "99173f7cb8035e315667d6156899235b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "99173f7cb8035e315667d6156899235b");
        }
        if (context == null) {
            return false;
        }
        // From target SDK 29 on, only fine location counts
        if (!isTargetSdkAtLeastQ(context)) {
            // Below target 29 either grant is enough: target 28 with coarse only returns true,
            // while target 30 with coarse only falls through to the fine check and returns false.
            return hasFinePermission(context) || hasCoarsePermission(context);
        }
        return hasFinePermission(context);
    }

    public static boolean isAndroid12Runtime(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "ee332a47644b97513e2d119d518da5c4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "ee332a47644b97513e2d119d518da5c4");
        }
        if (context == null) {
            return false;
        }
        try {
            // Both conditions must hold, the app targeting 31 or above and the device itself
            // running Android S or later; any exception while reading the application info becomes
            // false.
            return context.getApplicationContext().getApplicationInfo().targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isTargetSdkAtLeastQ(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "68ccc97cef0cdfe04cc0ac252b8b98d7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "68ccc97cef0cdfe04cc0ac252b8b98d7");
        }
        // Reads targetSdkVersion directly, so a null context would throw; the one caller shown
        // checks for null first.
        return context.getApplicationInfo().targetSdkVersion >= 29;
    }

    public static String getLackPermissions(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8d84a663860e7db51fb7e866ee8e6409", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8d84a663860e7db51fb7e866ee8e6409");
        }
        // The builder starts empty, so when both grants are present the returned string is empty.
        StringBuilder lackPermissions = new StringBuilder();
        try {
            // A null context makes both checks false, giving
            // "ACCESS_COARSE_LOCATION;ACCESS_FINE_LOCATION;", while a coarse-only grant gives
            // "ACCESS_FINE_LOCATION;".
            if (!hasCoarsePermission(context)) {
                lackPermissions.append("ACCESS_COARSE_LOCATION").append(";");
            }
            if (!hasFinePermission(context)) {
                lackPermissions.append("ACCESS_FINE_LOCATION").append(";");
            }
            LogUtils.a("PermissionUtil checkLocateLackPermission : " + lackPermissions.toString());
        } catch (Exception e) {
            LogUtils.a("PermissionUtil checkLocateLackPermission exception: " + e.getMessage());
        }
        return lackPermissions.toString();
    }
}
