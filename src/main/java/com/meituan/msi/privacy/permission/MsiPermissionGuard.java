package com.meituan.msi.privacy.permission;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.msi.MsiEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * MSI's view of the privacy permission guard. Permissions are privacy permission ids such as
 * "Camera", "Microphone" or "Locate.once", checked for a caller's token (scene token, biz type or
 * app id). A result above zero means granted, as the privacy guard reports it.
 */
public final class MsiPermissionGuard {

    /**
     * Outcome of {@link #requestPermissions}: the caller's token, the permissions asked for, one
     * result per permission (above zero = granted), and the token of the source that asked.
     */
    public interface Callback {
        void onResult(String sceneToken, String[] permissions, int[] grantResults, String source);
    }

    public interface PermissionCallback extends Callback {
    }

    public interface Callback2 extends Callback {
    }

    /**
     * The same outcome delivered to onPermissionResult.
     */
    public interface PermissionListener extends Callback {
        void onPermissionResult(String sceneToken, String[] permissions, int[] grantResults, String source);

        @Override
        default void onResult(String sceneToken, String[] permissions, int[] grantResults, String source) {
            onPermissionResult(sceneToken, permissions, grantResults, source);
        }
    }

    private static IPermissionGuard guard() {
        return Privacy.createPermissionGuard();
    }

    public static boolean isGranted(Context context, String permission, String token) {
        return context != null && guard().checkPermission(context, permission, token) > 0;
    }

    public static boolean hasPermission(Context context, String permission, String token) {
        return isGranted(context, permission, token);
    }

    public static boolean checkPermission(Activity activity, String permission, String token) {
        return isGranted(activity, permission, token);
    }

    /**
     * True when there is at least one result and every result is a grant.
     */
    public static boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result <= 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(int[] grantResults) {
        return allGranted(grantResults);
    }

    /**
     * The permissions of the list that the token does not hold, in list order.
     */
    public static String[] getUngrantedPermissions(String[] permissions, String token) {
        Context context = MsiEnvironment.getContext();
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (!isGranted(context, permission, token)) {
                    missing.add(permission);
                }
            }
        }
        return missing.toArray(new String[0]);
    }

    /**
     * Asks for the permissions one after another from the activity and reports all results
     * together once the last one is answered.
     */
    public void requestPermissions(final Activity activity, final String[] permissions, final String token,
            final Callback callback) {
        final int[] results = new int[permissions == null ? 0 : permissions.length];
        if (results.length == 0) {
            callback.onResult(token, permissions, results, token);
            return;
        }
        requestNext(activity, permissions, token, callback, results, 0);
    }

    private void requestNext(final Activity activity, final String[] permissions, final String token,
            final Callback callback, final int[] results, final int index) {
        if (index >= permissions.length) {
            callback.onResult(token, permissions, results, token);
            return;
        }
        guard().requestPermission(activity, permissions[index], token, new com.meituan.android.privacy.interfaces.PermissionCallback() {
            @Override
            public void onResult(String permissionId, int result) {
                results[index] = result;
                requestNext(activity, permissions, token, callback, results, index + 1);
            }
        });
    }
}
