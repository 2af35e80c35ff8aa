package com.meituan.android.privacy.impl;

import com.meituan.android.privacy.interfaces.PermissionProvider;

/**
 * Holds the host's permission provider. Nothing in this app registers one, so get() answers null.
 */
public final class PermissionProviders {
    public static volatile PermissionProvider provider;

    private PermissionProviders() {
    }

    public static PermissionProvider get() {
        return provider;
    }
}
