package com.meituan.msc.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.meituan.msc.extern.MSCEnvHelper;

import java.lang.reflect.Method;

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

    /**
     * Receives the bitmap captureActivityScreen drew, or hears that it could not draw one.
     */
    public interface ScreenshotCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    /**
     * Whether the activity's theme makes its window translucent; false for no activity.
     */
    public static boolean isWindowTranslucent(Activity activity) {
        if (activity == null) {
            return false;
        }
        TypedArray array = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return array.getBoolean(0, false);
        } finally {
            array.recycle();
        }
    }

    /**
     * Draws what the activity's window shows into a bitmap of the window's size. A window not laid
     * out yet, or a failed draw, ends in onFailure.
     */
    public static void captureActivityScreen(Activity activity, ScreenshotCallback callback) {
        try {
            View decorView = activity.getWindow().getDecorView();
            if (decorView.getWidth() <= 0 || decorView.getHeight() <= 0) {
                callback.onFailure();
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
            decorView.draw(new Canvas(bitmap));
            callback.onSuccess(bitmap);
        } catch (RuntimeException | OutOfMemoryError e) {
            callback.onFailure();
        }
    }

    /**
     * Makes the translucent window of the activity opaque, so the activity below it may stop
     * drawing (the system's hidden Activity.convertFromTranslucent; where the system refuses the
     * call, the window stays translucent).
     */
    public static void convertFromTranslucent(Activity activity, Window window) {
        try {
            Method convert = Activity.class.getDeclaredMethod("convertFromTranslucent");
            convert.setAccessible(true);
            convert.invoke(activity);
        } catch (Throwable ignore) {
            // hidden API not available
        }
    }

    /**
     * Ends the translucent state of a converted activity: its window gets an opaque background
     * instead of the translucent theme's clear one.
     */
    public static void finishTranslucentActivity(Activity activity) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
