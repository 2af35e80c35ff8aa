/*
 * Models a permission that needs no system grant: isGranted is always true, getPermissions returns
 * null and isSupported is always false.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 始终申请成功的权限。
 */
public final class AlwaysGrantedPermission extends AbstractPermission {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-750797889496070463L);
    }

    public AlwaysGrantedPermission(@NonNull PermissionGuard guard, @NonNull String name, @NonNull String label) {
        super(guard, name, label);
    }

    @Override
    public final String[] getPermissions() {
        // Null rather than an empty array: DefaultPermissionGuard.checkPermission tests for null
        // first and answers 2, even for the "__checkOnly" source.
        return null;
    }

    @Override
    public final boolean isGranted() {
        return true;
    }

    @Override
    public final boolean isSupported() {
        return false;
    }
}
