package com.sankuai.xm.imui.theme;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Applies the colors of a {@link Theme} to windows and views; a null color leaves them as they
 * are.
 */
public class ThemeManager {

    /**
     * Colors the status bar of the activity (Android 5.0 and above).
     */
    public static void setStatusBarColor(Integer color, Activity activity) {
        if (color == null || activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Gives the view the background drawable, or else the background color.
     */
    public static void setBackColor(Integer resId, Integer color, View view) {
        if (view == null) {
            return;
        }
        if (resId != null && resId != 0) {
            view.setBackgroundResource(resId);
        } else if (color != null) {
            view.setBackgroundColor(color);
        }
    }
}
