package com.meituan.android.mrn.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Window settings that MRN containers apply to their activity.
 */
public final class WorkbenchContract {

    private WorkbenchContract() {
    }

    /** Colours the status bar; from Lollipop on, as older systems cannot colour it. */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
