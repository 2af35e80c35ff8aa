/*
 * Declares a single hook for requesting an array of permissions, handing over an extra string and
 * a MsiPermissionGuard callback.
 */
package com.meituan.msc.modules.api.msi.permission;

import android.support.annotation.NonNull;

import com.meituan.msi.privacy.permission.MsiPermissionGuard;

public interface PermissionCallback {

    void requestPermissions(@NonNull String[] permissions, String extra,
                            MsiPermissionGuard.Callback permissionInteractor);
}
