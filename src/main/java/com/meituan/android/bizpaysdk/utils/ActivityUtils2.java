package com.meituan.android.bizpaysdk.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers of the payment pages.
 */
public final class ActivityUtils2 {

    private ActivityUtils2() {
    }

    /**
     * Draws the status bar in the given colour (0 leaves it transparent). Before Android 5.0 the
     * colour cannot be set and nothing changes.
     */
    public static void setStatusBar(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
