package com.meituan.android.privacy.impl;

import android.app.Application;

import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.PrivacyEnvProvider;
import com.meituan.android.privacy.interfaces.def.permission.PermissionLifecycleCallbacks;

/**
 * Sets the privacy library up for the application: the permission guard learns the application
 * context and follows its activities, and the app's environment is kept for records.
 */
public final class PrivacyManager {

    public static volatile PrivacyEnvProvider envProvider;

    private PrivacyManager() {
    }

    public static void init(Application application, PrivacyEnvProvider provider) {
        envProvider = provider;
        PermissionGuard.Holder.instance.getContext(application);
        PermissionLifecycleCallbacks.getInstance().register(application);
    }
}
