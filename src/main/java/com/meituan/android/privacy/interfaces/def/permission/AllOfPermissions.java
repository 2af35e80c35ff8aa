/*
 * Models a permission backed by a list of system permission strings and answers from the guard's
 * system layer: the grant check passes the whole list to hasPermissions in one call, while support
 * needs only one listed entry that the system reports as supported.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 需要全部拿到指定权限
 */

public class AllOfPermissions extends AbstractPermission {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6469593499673496020L);
    }

    @NonNull
    public final List<String> permissions;

    public AllOfPermissions(@NonNull PermissionGuard guard, @NonNull String name, @NonNull String label, @NonNull List<String> permissions) {
        super(guard, name, label);
        this.permissions = permissions;
    }

    @Override
    public final String[] getPermissions() {
        // Builds a fresh array on every call and never returns null, so
        // DefaultPermissionGuard.checkPermission goes on to the grant and support checks for this
        // type.
        return permissions.toArray(new String[0]);
    }

    @Override
    public boolean isGranted() {
        return permissionGuard.getSys().hasPermissions(getPermissions());
    }

    @Override
    public boolean isSupported() {
        // Stops at the first supported entry; an empty list yields false.
        for (String s : permissions) {
            if (permissionGuard.getSys().isPermissionSupported(s)) {
                return true;
            }
        }
        return false;
    }
}
