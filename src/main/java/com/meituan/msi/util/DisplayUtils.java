/*
 * Static helpers that read display facts from the app context supplied by MsiEnvironment: screen
 * density, dp/px conversion, usable and real screen size, orientation names and the navigation bar
 * height. Density is loaded once into a static field and reused by both conversions. The
 * orientation helpers combine a Configuration orientation code with the display rotation to pick
 * one of the five public name strings. Several methods first ask PatchProxy whether a redirect is
 * registered for them and, if so, return whatever accessDispatch returns instead of running their
 * own body.
 */
package com.meituan.msi.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DisplayUtils {
    /**
     * Cached display density; 0 means not yet loaded. Once it holds a non-zero value, no code here
     * reloads it.
     */
    public static float density;
    /**
     * Redirect handle read into a local by each patched method and handed to PatchProxy.isSupport
     * and accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Names returned by the orientation methods. They are public and not final, so assigning to
     * them elsewhere changes what those methods return.
     */
    public static String orientationLandscape = "landscape";
    public static String orientationLandscapeInverted = "landscape-inverted";
    public static String orientationPortrait = "portrait";
    public static String orientationPortraitInverted = "portrait-inverted";
    public static String orientationUnspecified = "unspecified";

    static {
        Paladin.record(6381946684481464156L);
    }

    private static Context getContext() {
        return MsiEnvironment.getContext();
    }

    public static float getDensity() {
        // Lazy load from the resources' display metrics. If the metrics themselves report 0, the
        // value is read again on every call.
        if (DisplayUtils.density == 0) {
            DisplayUtils.density = getContext().getResources().getDisplayMetrics().density;
        }

        return DisplayUtils.density;
    }

    /**
     * Adds 0.5 before the int cast to round positive results to the nearest pixel: 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28.0, so 28. For negative input the cast truncates toward zero
     * instead.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * getDensity() + 0.5f);
    }

    private static int pxToDp(float px) {
        // Same rounding in the other direction: 100px at density 3 gives 33.33 + 0.5, truncated to
        // 33.
        return (int) (px / getDensity() + 0.5f);
    }

    /**
     * Returns {width, height} in pixels as Display.getSize reports them for the default display.
     * That can differ from the physical size that getRealDisplayMetrics asks for.
     */
    private static int[] getDisplaySize() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = DisplayUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "7bd6040ec856fb8e309b7d62489dcaf8", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "7bd6040ec856fb8e309b7d62489dcaf8");
        }
        final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return new int[]{size.x, size.y};

    }

    private static int getScreenWidth() {
        // Width comes from the resource display metrics, not from the Display object.
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕方向
     */
    public static String getOrientationName(int orientation) {
        Object[] objArr = {orientation};
        ChangeQuickRedirect changeQuickRedirect = DisplayUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "6aaeb131a8a1abc48d2650fea7337371", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "6aaeb131a8a1abc48d2650fea7337371");
        }

        // Every value other than ORIENTATION_LANDSCAPE, including undefined, maps to portrait. The
        // inverted and unspecified names are never returned here.
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? orientationLandscape : orientationPortrait;
    }

    /**
     * 获取Activity的方向
     */
    public static String getActivityOrientation(int configOrientation, Activity activity) {
        Object[] objArr = {Integer.valueOf(configOrientation), activity};
        ChangeQuickRedirect changeQuickRedirect = DisplayUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "ddc2824acae95933fae0e122dc929166", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "ddc2824acae95933fae0e122dc929166");
        }

        // Defaults to 0 (Surface.ROTATION_0) when the activity, its window manager or its display
        // is missing. The result then falls back to the non-inverted name.
        int rotation = 0;
        if (activity != null && activity.getWindowManager() != null && activity.getWindowManager().getDefaultDisplay() != null) {
            rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        }

        // Landscape with ROTATION_270 gives "landscape-inverted", and any other rotation gives
        // "landscape". Portrait with ROTATION_180 gives "portrait-inverted", and any other
        // rotation gives "portrait". Any other config value gives "unspecified" whatever the
        // rotation.
        if (configOrientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (rotation == Surface.ROTATION_270) {
                return orientationLandscapeInverted;
            }
            return orientationLandscape;
        } else if (configOrientation == Configuration.ORIENTATION_PORTRAIT) {

            if (rotation == Surface.ROTATION_180) {
                return orientationPortraitInverted;
            }
            return orientationPortrait;
        }
        return orientationUnspecified;

    }

    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = DisplayUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "ad4c91f120b9d7e781a54309e701d912", 4611686018427387904L)) {
            return (DisplayMetrics) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "ad4c91f120b9d7e781a54309e701d912");
        }
        // A null context yields null, so callers must handle a null result.
        if (context == null) {
            return null;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Works on a copy so that the DisplayMetrics object owned by the resources is not
        // overwritten. setTo carries over density and the other fields before the size is
        // replaced.
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        realDisplayMetrics.setTo(displayMetrics);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // From API 17 getRealMetrics fills the copy with the full physical display size.
            display.getRealMetrics(realDisplayMetrics);
        } else {
            try {
                // Below API 17 the size is read through reflection on getRawHeight and
                // getRawWidth. Only widthPixels and heightPixels are replaced; the other fields
                // keep their resource values.
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");

                // invoke returns a boxed Integer, which the cast unboxes.
                realDisplayMetrics.widthPixels = (int) mGetRawW.invoke(display);
                realDisplayMetrics.heightPixels = (int) mGetRawH.invoke(display);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Error getting real dimensions for API level < 17", e);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Error getting real dimensions for API level < 17", e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Error getting real dimensions for API level < 17", e);
            }
        }
        return realDisplayMetrics;
    }

    /**
     * Looks up the framework dimen "navigation_bar_height" by name. It returns 0 for a null
     * context, for a missing resource (id 0) or for any Throwable. Nothing here checks whether a
     * navigation bar is actually shown.
     */
    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int result = 0;
        try {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }
}
