// Stand-in for the dianping permission helper (com.dianping.util.PermissionCheckHelper): checks and requests runtime permissions.
package com.dianping.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionCheckHelper {

    public interface PermissionCallbackListener {
        void onPermissionCheckCallback(int requestCode, String[] permissions, int[] grantResults);
    }

    private static final PermissionCheckHelper INSTANCE = new PermissionCheckHelper();

    public static PermissionCheckHelper instance() {
        return INSTANCE;
    }

    /**
     * Reports the current grant state of each permission to the listener. Missing permissions are
     * asked for from the activity; the listener then sees them as denied until asked again.
     */
    public void requestPermissions(Context context, int requestCode, String[] permissions, String[] tips,
            PermissionCallbackListener listener) {
        int[] grantResults = new int[permissions.length];
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = ContextCompat.checkSelfPermission(context, permissions[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (!allGranted && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
        if (listener != null) {
            listener.onPermissionCheckCallback(requestCode, permissions, grantResults);
        }
    }
}
