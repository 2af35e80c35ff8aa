package com.meituan.android.privacy.interfaces.def.permission;

import android.app.Activity;
import android.app.Fragment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.privacy.interfaces.PermissionCallback;

/**
 * The steps of a permission request that the per-activity helper (PermissionUtils2) and the
 * request fragment (PermissionResultFrg) hand back to the guard.
 */
public interface PermissionRequestHandler {

    /**
     * Tells callback the result of the request.
     */
    void notifyResult(String sourceName, String permissionId, @NonNull PermissionCallback callback, int result, int requestCode);

    /**
     * Shows the system request for request's permission from activity.
     */
    void startPermissionRequest(@NonNull PermissionUtils2 helper, @NonNull Activity activity, @NonNull PermissionRequest2 request);

    void requestFromFragment(Fragment fragment, String[] permissions, int requestCode);

    void requestFromFragment(android.support.v4.app.Fragment fragment, String[] permissions, int requestCode);

    void onRequestPermissionsResult(Activity activity, String[] permissions, int requestCode);

    void onRequestPermissionsResult(Fragment fragment, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onRequestPermissionsResult(android.support.v4.app.Fragment fragment, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    /**
     * The system request of activity has ended; the helper of activity decides the result.
     */
    void dispatchActivityResult(@Nullable Activity activity, String callerId, String permissionId, @NonNull PermissionCallback callback,
                                int requestCode, int resultCode);
}
