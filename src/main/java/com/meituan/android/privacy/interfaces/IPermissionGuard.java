package com.meituan.android.privacy.interfaces;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The app's gate to runtime permissions, addressed by permission ids such as "Camera",
 * "Storage.read", "Storage.write", "Locate.once" or "Phone.read". The source or caller id names
 * the business that asks.
 * <p>
 * Results: greater than 0 means granted (2). -7 not granted yet, -4 not granted and not to be
 * asked again (or not supported on this device), -8 unknown permission id; -13 and -14 answer a
 * "__checkOnly" check with granted and not granted.
 */
public interface IPermissionGuard {

    int checkPermission(@Nullable Context context, String permissionId, String sourceName);

    int checkPermission(@Nullable Context context, String permissionId, String sourceName, boolean isCtaTips);

    /**
     * Checks on a background thread and tells callback.
     */
    void checkPermissionAsync(@Nullable Context context, String permissionId, String callerId, @NonNull PermissionCallback callback);

    /**
     * Asks the user through the system dialog when the permission is not granted yet, and tells
     * callback the outcome.
     */
    void requestPermission(@NonNull Activity activity, String permissionId, String callerId, PermissionCallback callback);

    /**
     * callback is told each time one of the comma separated permission ids is granted.
     */
    void registerPermissionGrantListener(@NonNull String permissionIdList, @NonNull PermissionCallback callback);

    void unregisterPermissionGrantListener(@NonNull String permissionIdList, @NonNull PermissionCallback callback);

    boolean isPrivacyMode(@NonNull Context context);

    boolean registerPrivacyModeListener(@NonNull Context context, @NonNull PrivacyModeListener listener);

    void setPrivacyMode(@NonNull Context context, boolean enabled);

    void unregisterPrivacyModeListener(@NonNull Context context, @NonNull PrivacyModeListener listener);
}
