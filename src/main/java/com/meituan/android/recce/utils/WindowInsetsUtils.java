/*
 * Computes status bar and navigation bar heights in pixels. It prefers live window insets from the
 * activity behind a RecceContext2 and falls back to the platform dimen resources. It also finds
 * the android.widget.Editor class in an object's class hierarchy. The View-based status bar query
 * gives 0 when the view is null, its context is not a RecceContext2, or the fullscreen flag is
 * set.
 */
package com.meituan.android.recce.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WindowInsetsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(389529104618124911L);
    }

    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public static int getStatusBarHeight(View view) {
        ChangeQuickRedirect changeQuickRedirect = WindowInsetsUtils.changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, its boxed result replaces the body
        // below.
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "f6fb3fda5132b895ff8567c895f11cdb", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "f6fb3fda5132b895ff8567c895f11cdb");
        }
        // The order matters: the null check comes before getContext, and isNotFullscreen
        // dereferences the view, so it must come last.
        if (view != null && view.getContext() instanceof RecceContext2 && isNotFullscreen(view)) {
            RecceContext2 context = (RecceContext2) view.getContext();
            // On API 23 and above, the stable top inset of the decor view's root insets is used.
            // Those insets are null before the view is attached, and the method then returns 0
            // instead of reading the resource value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.getActivity() != null && context.getActivity().getWindow() != null && context.getActivity().getWindow().getDecorView().getRootWindowInsets() != null) {
                    return context.getActivity().getWindow().getDecorView().getRootWindowInsets().getStableInsetTop();
                }
            } else {
                // Below API 23, the Context overload reads the framework dimen instead.
                return getStatusBarHeight(context);
            }
        }
        return 0;
    }

    private static boolean isNotFullscreen(View view) {
        ChangeQuickRedirect changeQuickRedirect = WindowInsetsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "8fed3492f716a57ff8eb77f9b5f103d4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "8fed3492f716a57ff8eb77f9b5f103d4");
        }
        // True when the view's own SYSTEM_UI_FLAG_FULLSCREEN bit is clear.
        return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null || context.getResources() == null) {
            return 0;
        }
        Resources resources = context.getResources();
        // Looks up the framework's status_bar_height dimen by name; getIdentifier returns 0 when
        // no such resource exists, and that maps to a height of 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight2 = id > 0 ? resources.getDimensionPixelSize(id) : 0;

        return statusBarHeight2;
    }

    private static int getNavigationBarHeight(Context context) {
        ChangeQuickRedirect changeQuickRedirect = WindowInsetsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fd9caddbecae1b608225f566bf89a86f", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fd9caddbecae1b608225f566bf89a86f");
        }
        try {
            if (context == null) {
                return 0;
            }
            // Same lookup for navigation_bar_height; a null context or any exception yields 0.
            int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");

            return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    /**
     * Adds deltaY to the nav bar height only when the global setting force_fsg_nav_bar is non-zero
     * and deltaY is not negative, and keeps the sum only if it does not exceed vMarginMax. For
     * example, 100 + 20 with a max of 130 gives 120, while with a max of 110 it stays 100.
     */
    private static int adjustNavBarHeight(Context context, int vMarginMax, int navBarHeight, int deltaY) {
        int result = navBarHeight;
        try {
            // A missing setting defaults to 0; a failed read, for example with a null context,
            // leaves the original height.
            boolean isMiuiFsgEnabled = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
            if (isMiuiFsgEnabled && deltaY >= 0) {
                int newNavBarHeight = navBarHeight + deltaY;
                if (newNavBarHeight <= vMarginMax) {
                    result = newNavBarHeight;
                }
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Walks superclasses from the object's runtime class until it finds one named
     * android.widget.Editor; a null object or no match returns Object.class instead of null.
     */
    public static Class findEditorClass(Object object) {
        ChangeQuickRedirect changeQuickRedirect = WindowInsetsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "cbfd70587df0ffbcd9ef19068ae95440", 4611686018427387904L)) {
            return (Class) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "cbfd70587df0ffbcd9ef19068ae95440");
        }
        Class toCast = null;
        if (object != null) {
            toCast = object.getClass();
        }
        while (toCast != null && !"android.widget.Editor".equals(toCast.getName())) {
            toCast = toCast.getSuperclass();
        }
        return toCast != null ? toCast : Object.class;
    }

    /**
     * Returns false for any distance of zero or less; otherwise true when a exceeds b by at least
     * distance. For example, (10, 4, 6) is true and (10, 5, 6) is false.
     */
    private static boolean isDistanceAtLeast(int a, int b, int distance) {
        if (distance <= 0) {
            return false;
        }

        return a - b >= distance;
    }
}
