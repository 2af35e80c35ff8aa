package com.sankuai.waimai.foundation.core.base.permission;

/**
 * Receives the outcome of a permission request made through ActivityCallbacks.requestPermissions.
 * No caller in the sources invokes a method on it, so it declares none.
 */
public interface PermissionCallback {
}
