package com.meituan.msi.util;

import android.content.Context;

import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.msi.privacy.permission.MsiPermissionGuard;

/**
 * Checks of what a scene (token) is allowed.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /** Whether the scene token may locate the user. */
    public static boolean isAuthorized(Context context, String token) {
        return MsiPermissionGuard.isGranted(context, PrivacyLocationFactory.PERMISSION_LOCATE, token);
    }
}
