package com.meituan.doraemon.api.permission;

/**
 * Result of a permission request: granted with the permission (or method) that was asked for,
 * or denied with an error code and the denied permission or message.
 */
public interface IPermissionCallback {
    void onGranted(String permission);

    void onDenied(int errorCode, String message);
}
