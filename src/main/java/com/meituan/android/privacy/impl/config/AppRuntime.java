package com.meituan.android.privacy.impl.config;

import com.meituan.android.privacy.interfaces.config.PermissionConfig;

/**
 * The permission configurations delivered to the app per business token and permission id.
 */
public final class AppRuntime {

    private static final AppRuntime INSTANCE = new AppRuntime();

    private AppRuntime() {
    }

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    /**
     * No configuration service delivers permission configurations to this app, so there is none
     * for any business: null, and the caller keeps its own defaults.
     */
    public PermissionConfig getPermissionConfig(String token, String permissionId, String scene) {
        return null;
    }
}
