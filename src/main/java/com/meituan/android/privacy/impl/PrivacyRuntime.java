package com.meituan.android.privacy.impl;

import android.content.Context;

import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.def.permission.PermissionLifecycleCallbacks;

/**
 * Makes sure the permission guard follows the app's activities once it knows the application.
 */
public final class PrivacyRuntime {

    private PrivacyRuntime() {
    }

    public static void ensureInit() {
        Context context = PermissionGuard.Holder.instance.getContext(null);
        if (context != null) {
            PermissionLifecycleCallbacks.getInstance().register(context);
        }
    }
}
