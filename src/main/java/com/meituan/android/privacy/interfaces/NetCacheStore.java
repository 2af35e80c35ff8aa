package com.meituan.android.privacy.interfaces;

/**
 * The object whose permission request the privacy AOP hook
 * (PrivacyAopUtils.handlePermissionRequest) is handed; the hook reads nothing from it.
 */
public interface NetCacheStore {
}
