package com.meituan.msc.common.utils;

import android.content.Context;

import com.meituan.msc.extern.MSCEnvHelper;

/**
 * Screen sizes and dp conversion. The context-less calls use the context given to init, or the
 * engine's context when init has not run.
 */
public final class DisplayUtils {

    private static Context appContext;

    private DisplayUtils() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    private static Context getContext() {
        return appContext != null ? appContext : MSCEnvHelper.getContext();
    }

    public static int getScreenWidth() {
        return getScreenWidth(getContext());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The system status bar height in pixels, 0 when the system does not define it. */
    public static int getStatusBarHeight() {
        Context context = getContext();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
