package com.meituan.android.mrn.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

/**
 * Status bar colouring for MRN and Flutter containers.
 */
public final class StatusBarUtils {

    /**
     * Colours the status bar with the given color resource, darkened by statusBarAlpha
     * (0 keeps the colour as it is, 255 gives black). Only Lollipop and later have a status bar
     * colour; older versions are left unchanged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setColor(Activity activity, int colorRes, int statusBarAlpha) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int color = activity.getResources().getColor(colorRes);
        float a = 1 - statusBarAlpha / 255f;
        int blended = Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(blended);
    }
}
