/*
 * Defines location access as the coarse-plus-fine pair held by AllOfPermissions, but when both the
 * app's target SDK and the device are Android 12 (S) or later, coarse location alone counts. That
 * check is computed once and cached in a static field shared by all instances, and both isGranted
 * and handleRequestResult branch on it. Each method first offers the call to a Robust patch
 * redirect and returns the patch's result instead of running its own body when one applies.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;

public final class LocationPermission extends AllOfPermissions {

    /**
     * Null until the first isAndroid12 call, then reused for the rest of the process by every
     * instance, so the SDK levels are read only once.
     */
    public static Boolean android12Cache;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6689365237813450191L);
    }

    public LocationPermission(@NonNull final PermissionGuard permissionGuard, @NonNull final String name) {
        // The label and the list of both location permissions go to the superclass, which serves
        // the pre-Android 12 path.
        super(permissionGuard, name, "获取你的位置信息",
                Arrays.asList(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}));
        Object[] args = {permissionGuard, name};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2fe9374f3dfba9281a67bea657a305d4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2fe9374f3dfba9281a67bea657a305d4");
            return;
        }
    }

    @Override
    public final boolean isGranted() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d41901afe3d966c0840a75e49a0a8074",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "d41901afe3d966c0840a75e49a0a8074");
        }
        // Under Android 12 rules the user may grant only approximate location, so coarse alone is
        // enough: coarse granted with fine denied gives true here. Otherwise the superclass
        // decides from the full list.
        if (isAndroid12()) {
            return permissionGuard.getSys().hasPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
        } else {
            return super.isGranted();
        }
    }

    @VisibleForTesting
    private boolean isAndroid12() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6e2947dec313ef65e86a32fdf997a409",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "6e2947dec313ef65e86a32fdf997a409");
        }
        // Both levels must be at least S (31): the target SDK read from the guard's context and
        // the running OS. For example, target 31 on a device at 30 gives false, as does target 30
        // on a device at 31.
        if (android12Cache == null) {
            android12Cache = permissionGuard.getContext(null).getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        }
        return android12Cache;
    }

    @Override
    public final boolean handleRequestResult(Context context,
                                             String[] permissions,
                                             int[] grantResults,
                                             PermissionGuard manager) {
        Object[] args = new Object[4];
        args[0] = context;
        args[1] = permissions;
        args[2] = grantResults;
        args[3] = manager;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "44c7830ef68debbeaffa795a5cfea92b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "44c7830ef68debbeaffa795a5cfea92b");
        }
        // Only the coarse entry's result matters and a denied fine entry is ignored; if coarse is
        // not in the request, the answer is false. grantResults is read at the same index as
        // permissions. Unlike AbstractPermission.handleRequestResult, this branch adds nothing to
        // manager.hasSysPermissions.
        if (isAndroid12()) {
            for (int i = 0; i < permissions.length; ++i) {
                if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[i])) {
                    return grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            return false;
        } else {
            return super.handleRequestResult(context, permissions, grantResults, manager);
        }
    }

}
