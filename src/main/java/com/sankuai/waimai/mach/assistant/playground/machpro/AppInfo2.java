package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.sankuai.wme.utils.StatusBarUtils2;

/** Window and status bar set-up of the playground screens. */
public final class AppInfo2 {

    private AppInfo2() {
    }

    /** With drawSystemBars, the window paints its own status bar background (API 21 and above), so its colour can be set. */
    public static void setupWindow(Activity activity, boolean drawSystemBars) {
        if (activity == null || !drawSystemBars || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** light: white status bar with dark icons; otherwise the black one with light icons. */
    public static void setupStatusBar(Activity activity, boolean light) {
        if (light) {
            StatusBarUtils2.setLightStatusBar(activity);
        } else {
            StatusBarUtils2.setDefaultStatusBar(activity);
        }
    }
}
