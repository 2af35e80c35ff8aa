package com.rentenia.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 提供屏幕分辨率转换以及分辨率工具函数
 */
public final class DensityUtils2 {
    /**
     * 根据手机的分辨率从 px 转成为 dp
     *
     * @param context  上下文,可以传空
     * @param pxValue  需要转换的值
     * @return 换算后的值
     */
    private static int pxToDp(Context context, float pxValue) {
        final float scale = getDensity(context);
        // Adding 0.5 before truncation rounds to nearest for non-negative values. At density 3.0,
        // 10.5 px gives 3.5 + 0.5 = 4.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 转成为 px
     *
     * @param context  上下文,可以传空
     * @param dpValue  需要转换的值
     * @return 换算后的值
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = getDensity(context);
        // At density 3.0, 10.3 dp gives 30.9 + 0.5 = 31.4, stored as 31. Negative inputs truncate
        // toward zero, so -10.3 dp gives -30.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 转成为 sp
     *
     * @param context  上下文,可以传空
     * @param pxValue  需要转换的值
     * @return 换算后的值
     */
    private static int pxToSp(Context context, float pxValue) {
        // scaledDensity includes the user's font size setting, so results change with that
        // setting.
        final float fontScale = getScaledDensity(context);
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 转成为 px
     *
     * @param context  上下文,可以传空
     * @param spValue  需要转换的值
     * @return 换算后的值
     */
    private static int spToPx(Context context, float spValue) {
        final float fontScale = getScaledDensity(context);
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 获取手机像素密度
     *
     * @param context 上下文
     * @return 像素密度
     */
    private static int getDensityDpi(Context context) {
        // Requires a non-null context and reads the default display's metrics.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.densityDpi;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    private static int getScreenWidth(@NonNull Context context) {
        // A null context falls back to system resources, which ignore app-specific configuration.
        // Width follows the current orientation.
        if (context == null) {
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    private static int getScreenHeight(@NonNull Context context) {
        if (context == null) {
            return Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取手机的密度
     *
     * @param context 上下文
     * @return 手机的密度
     */
    private static float getDensity(Context context) {
        // A null context uses system display metrics instead of the app's resources.
        return context == null ? Resources.getSystem().getDisplayMetrics().density : context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取手机的缩放密度
     *
     * @param context 上下文
     * @return 缩放密度
     */
    private static float getScaledDensity(Context context) {
        return context == null ? Resources.getSystem().getDisplayMetrics().scaledDensity : context.getResources().getDisplayMetrics().scaledDensity;
    }
}
