package com.meituan.android.privacy.interfaces.def.permission.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.def.permission.AbstractPermission;
import com.meituan.android.privacy.interfaces.def.permission.PermissionRequestHandler;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * A fragment without a view that shows the system request for one permission id and hands the
 * answer back to the guard, then removes itself.
 */
public class PermissionResultFrg extends Fragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "privacy_permission_request";

    public static final int REQUEST_CODE = 2;

    public String callerId;

    public String permissionId;

    public PermissionCallback callback;

    public PermissionRequestHandler handler;

    public boolean requested;

    public static void request(@NonNull Activity activity, String callerId, String permissionId, PermissionCallback callback,
                               PermissionRequestHandler handler) {
        PermissionResultFrg fragment = new PermissionResultFrg();
        fragment.callerId = callerId;
        fragment.permissionId = permissionId;
        fragment.callback = callback;
        fragment.handler = handler;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbstractPermission permission = PermissionGuard.Holder.instance.getPermission(permissionId);
        // A fragment the system brought back after the process ended has lost its request; the
        // helper answers it when the activity resumes.
        if (handler == null || permission == null || permission.getPermissions() == null
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            remove();
            return;
        }
        if (!requested) {
            requested = true;
            handler.requestFromFragment(this, permission.getPermissions(), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || handler == null) {
            return;
        }
        handler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        AbstractPermission permission = PermissionGuard.Holder.instance.getPermission(permissionId);
        boolean granted = permission != null
                && permission.handleRequestResult(getActivity(), permissions, grantResults, PermissionGuard.Holder.instance);
        Activity activity = getActivity();
        remove();
        handler.dispatchActivityResult(activity, callerId, permissionId, callback, requestCode,
                granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
