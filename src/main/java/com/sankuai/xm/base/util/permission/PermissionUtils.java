package com.sankuai.xm.base.util.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Permission checks of the IM SDK.
 */
public class PermissionUtils {

    /** Whether the app may read the pictures and files on external storage. */
    public static boolean checkSelfStoragePermission(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
