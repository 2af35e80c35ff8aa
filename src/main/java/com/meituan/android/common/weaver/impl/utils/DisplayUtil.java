/*
 * Reads screen and window sizes, and decides whether the soft keyboard is shown over a window that
 * pans rather than resizes. The size helpers query resources or the default display directly. The
 * keyboard check uses public WindowInsets on API 30 and above. On older releases it reaches View's
 * hidden attach info through reflection, which loadReflectionField looks up once and caches in
 * static fields that both inset getters read.
 */
package com.meituan.android.common.weaver.impl.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @Description 屏幕相关工具类
 */
public class DisplayUtil {
    static {
        Paladin.record(-6328123447266603876L);
    }

    public static int getNavigationBarHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform defines no such dimen, and
        // getDimensionPixelSize then throws Resources.NotFoundException instead of returning 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas taken by system
        // decorations, unlike getMetrics.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static int dp2Px(Context context, float dp) {
        // applyDimension multiplies by display density and the cast truncates: 1.5dp at density
        // 2.75 gives 4.125, which is returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isSoftInputAdjustPan(@NonNull Activity activity, @NonNull View view) {
        // view 未 attach 到窗口时无法获取 insets
        if (!view.isAttachedToWindow()) {
            return false;
        }

        // Masking keeps only the adjust bits, so state bits such as always-visible don't stop the
        // match below.
        int softInputMode = activity.getWindow().getAttributes().softInputMode
                & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;

        // An unspecified mode is treated like pan, so both go on to the inset checks, while
        // adjustResize and adjustNothing return false.
        if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN ||
                softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED) {
            // WindowInsets.Type and isVisible exist only from API 30, hence the split.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                WindowInsets rootWindowInsets = view.getRootWindowInsets();
                if (rootWindowInsets == null) {
                    return false;
                }
                if (!rootWindowInsets.isVisible(WindowInsets.Type.ime())) {
                    return false;
                }
                Insets systemWindow = rootWindowInsets.getSystemWindowInsets();
                Insets stable = rootWindowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
                Logger.getLogger().d("isSoftInputAdjustPan systemWindow: " + systemWindow + " stable: " + stable);
                // System window bottom and stable bottom of 126 and 126 give true, while a system
                // window bottom of 900 against 126 gives false.
                return systemWindow.bottom <= stable.bottom;
            }

            Rect contentInsets = getContentInsets(view);
            Rect visibleInsets = getVisibleInsets(view);
            Logger.getLogger().d("isSoftInputAdjustPan contentInsets: ", contentInsets, " visibleInsets: ", visibleInsets);
            // Visible insets reaching lower than content insets, for example 800 against 0, give
            // true; null from either getter yields false.
            return contentInsets != null && visibleInsets != null &&
                    visibleInsets.bottom > contentInsets.bottom;
        }
        return false;
    }

    /**
     * Reflection handles filled by loadReflectionField; any handle stays null if its lookup
     * failed.
     */
    public static Field sVisibleInsetsField;
    public static Field sContentInsetsField;
    public static Field sAttachInfoField;
    public static Method sGetViewRootImplMethod;
    public static Class<?> sAttachInfoClass;
    /**
     * Set after the first lookup attempt whether or not it succeeded, so failed reflection is not
     * retried.
     */
    public static boolean sInsetsRectReflectionFetched;

    private static Rect getContentInsets(View view) {
        if (!sInsetsRectReflectionFetched) {
            loadReflectionField();
        }

        // Missing handles mean reflection is unavailable, and returning null makes the caller
        // report false.
        if (sGetViewRootImplMethod == null || sAttachInfoClass == null || sContentInsetsField == null) {
            return null;
        }

        try {
            Object viewRootImpl = sGetViewRootImplMethod.invoke(view);
            if (viewRootImpl == null) {
                Logger.getLogger().d("Failed to get stable insets. getViewRootImpl() returned null");
                return null;
            }
            // Walks from View to ViewRootImpl to its AttachInfo, then reads the Rect held there;
            // Field.get hands back the live field object, not a copy.
            Object attachInfo = sAttachInfoField.get(viewRootImpl);
            return (Rect) sContentInsetsField.get(attachInfo);
        } catch (ReflectiveOperationException exception) {
            Logger.getLogger().d("Failed to get stable insets. (Reflection error). " + exception.getMessage());
        }

        return null;
    }

    private static Rect getVisibleInsets(View view) {
        if (!sInsetsRectReflectionFetched) {
            loadReflectionField();
        }

        if (sGetViewRootImplMethod == null || sAttachInfoClass == null || sVisibleInsetsField == null) {
            return null;
        }

        try {
            Object viewRootImpl = sGetViewRootImplMethod.invoke(view);
            if (viewRootImpl == null) {
                Logger.getLogger().d("Failed to get visible insets. getViewRootImpl() returned null");
                return null;
            }
            Object attachInfo = sAttachInfoField.get(viewRootImpl);
            return (Rect) sVisibleInsetsField.get(attachInfo);
        } catch (ReflectiveOperationException exception) {
            Logger.getLogger().d("Failed to get visible insets. (Reflection error). " + exception.getMessage());
        }

        return null;
    }

    @SuppressLint({"DiscouragedPrivateApi", "PrivateApi"})
    private static void loadReflectionField() {
        try {
            // Each step depends on the previous one; a failure skips the remaining lookups and
            // leaves the later handles null.
            sGetViewRootImplMethod = View.class.getDeclaredMethod("getViewRootImpl");
            sAttachInfoClass = Class.forName("android.view.View$AttachInfo");

            sVisibleInsetsField = sAttachInfoClass.getDeclaredField("mVisibleInsets");
            sContentInsetsField = sAttachInfoClass.getDeclaredField("mContentInsets");

            sAttachInfoField = Class.forName("android.view.ViewRootImpl")
                    .getDeclaredField("mAttachInfo");

            // Private fields cannot be read through get until they are made accessible.
            sVisibleInsetsField.setAccessible(true);
            sContentInsetsField.setAccessible(true);
            sAttachInfoField.setAccessible(true);
        } catch (ReflectiveOperationException exception) {
            Logger.getLogger().d("Failed to get insets. (Reflection error). " + exception.getMessage());
        }
        sInsetsRectReflectionFetched = true;
    }
}
