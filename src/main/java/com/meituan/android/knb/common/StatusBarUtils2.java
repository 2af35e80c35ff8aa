/*
 * Adjusts an Android window's status bar: it clears translucent status, lets the window draw the
 * system bar background, may set its color, and switches the status bar icons between dark and
 * light. setTransparentStatusBar and setTransparentStatusBarWithColor both end in
 * setLightStatusBar. That method first tries a reflective vendor-specific path on API 23, then
 * otherwise toggles SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view. getStatusBarHeight reads
 * the platform status_bar_height dimension, caches it in the shared static statusBarHeight, and
 * falls back to 25dp; every method except getStatusBarHeight first offers the call to PatchProxy.
 */
package com.meituan.android.knb.common;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarUtils2 {

    public static final String TAG = "StatusBarUtils";

    /**
     * cached status bar height in px
     */
    public static int statusBarHeight;
    /**
     * Read by each PatchProxy.isSupport check; a supported method returns through accessDispatch
     * without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(778892128751652608L);
    }

    public static void setTransparentStatusBarWithColor(final Window window, final int mode,
        final int statusBarColor) throws Exception {
        Object[] args = {window, new Integer(mode), new Integer(statusBarColor)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ed89c5389790396c34b0df358bf1dbe5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ed89c5389790396c34b0df358bf1dbe5");
            return;
        }
        // A null window fails with a checked Exception rather than a NullPointerException, so
        // callers must handle Exception.
        if (null == window) {
            throw new Exception("window is null");
        }
        // Translucent status has to be cleared and system bar background drawing enabled for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        setLightStatusBar(window, mode);
    }

    public static void setTransparentStatusBar(final Window window, final int mode) throws Exception {
        Object[] args = {window, new Integer(mode)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "225b8ccacf483ef2a29708ee2f2ba756",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "225b8ccacf483ef2a29708ee2f2ba756");
            return;
        }
        if (null == window) {
            throw new Exception("window is null");
        }
        // Same flag setup as the colored variant, but the window's current status bar color is
        // kept.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setLightStatusBar(window, mode);
    }

    /**
     * @param mode   0 dark fontColor,1 white fontColor
     */
    public static void setLightStatusBar(Window window, int mode) {
        Object[] args = {window, new Integer(mode)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f1387fa6e36465ca4c3ffefc44f55412",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f1387fa6e36465ca4c3ffefc44f55412");
            return;
        }
        // Mode -1 leaves the icon appearance untouched; any mode other than 0 or -1 behaves like
        // 1.
        if (mode == -1) {
            return;
        }
        // When the vendor path succeeds, the standard light-status-bar flag is not touched as
        // well.
        if (setMiuiStatusBarStyle(window, mode)) {
            return;
        }
        //android6.0以后可以对状态栏文字颜色和图标进行修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // Read-modify-write keeps the decor view's other visibility flags; mode 0 sets the
            // light flag for dark icons, and below API 23 nothing changes.
            int ui = decorView.getSystemUiVisibility();
            if (mode == 0) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(ui);
        }
    }

    /**
     * @param mode   0 dark fontColor,1 white fontColor
     */
    private static boolean setMiuiStatusBarStyle(Window window, int mode) {
        Object[] args = {window, new Integer(mode)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "82b54dfba27a99552469f21c7f2e6c7e",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "82b54dfba27a99552469f21c7f2e6c7e");
        }
        //仅android6.0上的MIUI需要特殊处理
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
            return false;
        }

        // Falls back to the standard path when http.agent is empty, when Build.BRAND contains the
        // checked substring, or when the lowercased agent lacks the marker.
        String prop = System.getProperty("http.agent");
        if (TextUtils.isEmpty(prop) || Build.BRAND.contains("mi") || !prop.toLowerCase().contains("miui")) {
            return false;
        }

        try {
            Class clazz = window.getClass();
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is always the second argument and the first is the flag or 0, so mode 0 and
            // every other mode send opposite values.
            extraFlagField.invoke(window, mode == 0 ? darkModeFlag : 0, darkModeFlag);
            return true;

        } catch (Exception e) {
            Log.e(TAG, "setStatusBarStyleForSpecial: ", e);
            return false;
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        //获取status_bar_height资源的ID
        if (statusBarHeight > 0) {
            // Once positive, the cached height is returned for every context without reading
            // resources again.
            return statusBarHeight;
        }
        // System resources are read whatever context is passed; the context is only used for the
        // dp fallback.
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        // getIdentifier returns 0 when the dimension is not found, which leaves the cache at 0.
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelOffset(resourceId);
        }

        if (statusBarHeight == 0) {
            // Fallback example: at density 2.75, 25dp is 68.75 and rounds to 69px.
            statusBarHeight = dpToPx(25, context);
        }
        return statusBarHeight;
    }

    private static int dpToPx(int dp, Context context) {
        Object[] args = {new Integer(dp), context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "000c10269828389a5c2996750bb89aca",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "000c10269828389a5c2996750bb89aca");
        }
        // Math.round gives the nearest pixel, so density 1.5 turns 25dp into 37.5 and then 38.
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }
}
