package com.meituan.msi.privacy.permission;

import com.meituan.msi.api.ApiError;

/**
 * Error code and message for the results of a permission request (one result per permission,
 * above zero = granted).
 */
public final class PermissionResultUtil {

    private PermissionResultUtil() {
    }

    /**
     * 0 when every permission was granted, else the permission-denied errno.
     */
    public static int getErrorCode(int[] grantResults) {
        return MsiPermissionGuard.allGranted(grantResults) ? 0 : ApiError.ERRNO_59995;
    }

    /**
     * Null when every permission was granted, else a message with the first refusing result.
     */
    public static String getErrorMessage(int[] grantResults) {
        if (MsiPermissionGuard.allGranted(grantResults)) {
            return null;
        }
        if (grantResults == null || grantResults.length == 0) {
            return "permission denied: no result";
        }
        for (int result : grantResults) {
            if (result <= 0) {
                return "permission denied: " + result;
            }
        }
        return "permission denied";
    }
}
