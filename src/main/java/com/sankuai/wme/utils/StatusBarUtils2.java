package com.sankuai.wme.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 状态栏样式：6.0 及以上为白底深色图标，6.0 以下系统不支持深色图标，用黑底。StatusBarUtils 是它的另一个名字。
 */
public class StatusBarUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * White status bar with dark icons; below API 23 the default status bar is used instead.
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setDefaultStatusBar(activity);
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Black status bar with light icons (API 21 and above; older systems keep their own).
     */
    public static void setDefaultStatusBar(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Content is laid out under a translucent status bar (API 19 and above).
     */
    public static void setTranslucent(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    // ---- 调用方使用的其他名字 ----

    public static void setup(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void applyTheme(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void setCompatStatusBar(Activity activity) {
        setDefaultStatusBar(activity);
    }

    public static void applyStatusBarCompat(Activity activity) {
        setDefaultStatusBar(activity);
    }
}
