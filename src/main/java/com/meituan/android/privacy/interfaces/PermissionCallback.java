package com.meituan.android.privacy.interfaces;

/**
 * Told the outcome of a permission check or request. result is greater than 0 when the permission
 * is granted; 0 or less when it is not (see IPermissionGuard for the codes).
 */
public interface PermissionCallback {

    void onResult(String permissionId, int result);
}
