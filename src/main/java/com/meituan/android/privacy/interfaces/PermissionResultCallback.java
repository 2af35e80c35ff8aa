package com.meituan.android.privacy.interfaces;

/**
 * A PermissionCallback that is always told on the main thread: a result that comes from another
 * thread is posted there first.
 */
public interface PermissionResultCallback extends PermissionCallback {
}
