package com.meituan.android.privacy.proxy;

import com.meituan.android.privacy.impl.PrivacyForegroundTracker;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.def.permission.AbstractPermission;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Runs a system API call for a caller only when every permission id it names is granted. A call
 * that may not run gives null.
 */
public final class ApiInvoker {

    public static ChangeQuickRedirect changeQuickRedirect;

    public interface ApiCall<T> {
        T call();
    }

    /**
     * apiKey names the API and packageName the caller; both identify the call, neither grants
     * anything.
     */
    public <T> T invoke(String apiKey, String packageName, String[] permissionIds, ApiCall<T> call) {
        return invokeWithFlag(apiKey, packageName, permissionIds, call, true);
    }

    /**
     * allowInBackground false keeps the call from running while the app is in the background.
     */
    public <T> T invokeWithFlag(String apiKey, String packageName, String[] permissionIds, ApiCall<T> call,
                                boolean allowInBackground) {
        if (!allowInBackground && !PrivacyForegroundTracker.foreground) {
            return null;
        }
        if (permissionIds != null) {
            for (String id : permissionIds) {
                AbstractPermission permission = PermissionGuard.Holder.instance.getPermission(id);
                if (permission == null || !permission.isGranted()) {
                    return null;
                }
            }
        }
        return call.call();
    }
}
