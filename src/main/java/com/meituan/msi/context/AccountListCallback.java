package com.meituan.msi.context;

import com.meituan.msi.privacy.permission.MsiPermissionGuard;

/**
 * Result of a permission request made through {@link MsiContext#requestPermissions}; the same
 * as {@link MsiPermissionGuard.Callback}.
 */
public interface AccountListCallback extends MsiPermissionGuard.Callback {
}
