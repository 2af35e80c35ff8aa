/*
 * Bundles a context with a PermissionGuard in two final fields set once by the constructor, so
 * both travel as one object; it adds no behavior.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;

public class PermissionHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PermissionGuard guard;
    public final Context context;

    static {
        Paladin.record(-6647389828067836765L);
    }

    public PermissionHolder(@NonNull Context context, @NonNull PermissionGuard guard) {
        this.guard = guard;
        this.context = context;
    }

}
