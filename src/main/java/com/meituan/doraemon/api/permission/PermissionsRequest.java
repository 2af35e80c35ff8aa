/*
 * Plain holder for one pending API permission request: the requesting Activity, method name,
 * requested permission names and the callback to answer. Fields are public and mutable.
 */
package com.meituan.doraemon.api.permission;

import android.app.Activity;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

public final class PermissionsRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WeakReference<Activity> activityReference;
    public IPermissionCallback callback;
    public String method;
    public String[] permissions;

    static {
        b.a("b9b5f933ba99554fd039f1d313bd1e45");
    }

    public PermissionsRequest(Activity activity, String method, String[] permissions, IPermissionCallback callback) {
        // Weak so a stored request does not keep the Activity alive; activityReference.get() can
        // later return null.
        this.activityReference = new WeakReference<>(activity);
        // The array is stored as given, so later changes made by the caller are visible here.
        this.permissions = permissions;
        this.method = method;
        this.callback = callback;
    }
}
