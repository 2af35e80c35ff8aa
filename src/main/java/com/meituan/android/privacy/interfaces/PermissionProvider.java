package com.meituan.android.privacy.interfaces;

/**
 * A source of permission answers that the host may register with the privacy SDK; the code here
 * only hands it on (PrivacyAopUtils.getPermissionProvider).
 */
public interface PermissionProvider {
}
