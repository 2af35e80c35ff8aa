/*
 * Assigns a window type to layout params, converting legacy system window types to
 * TYPE_APPLICATION_OVERLAY on Android O and later.
 */
package com.dianping.util;

import android.os.Build;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class WindowManagerLayoutParamsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6862853431099559442L);
    }

    public static void setType(@NonNull WindowManager.LayoutParams params, int type) {
        // Legacy system window types map to the overlay type on Android O and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any type not listed, such as TYPE_APPLICATION, passes through unchanged, as does
            // every type on versions below O.
            switch (type) {
                case WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY:
                case WindowManager.LayoutParams.TYPE_SYSTEM_ALERT:
                case WindowManager.LayoutParams.TYPE_PHONE:
                case WindowManager.LayoutParams.TYPE_SYSTEM_ERROR:
                case WindowManager.LayoutParams.TYPE_PRIORITY_PHONE:
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    break;
            }
        }

        // Despite the @NonNull annotation, a null params is tolerated, and the call then does
        // nothing.
        if (params != null) {
            params.type = type;
        }
    }
}
