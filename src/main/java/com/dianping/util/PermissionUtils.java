/*
 * Holds permission-check stubs whose methods return false whatever the context, permission or op
 * passed in.
 */
package com.dianping.util;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PermissionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6485101461314917009L);
    }

    public static final String TAG = "PermissionUtils";

    @Deprecated
    public static boolean isPermissionGranted(Context context, String permission) {
        // Always false, so callers that rely on it will treat every permission as not granted.
        return false;
    }

    private static boolean checkOpsPermission(Context context, String op) {
        return false;
    }
}
