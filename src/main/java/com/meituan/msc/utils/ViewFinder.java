package com.meituan.msc.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Finding views of a given type around a view, showing or hiding list item views, and the
 * soft menu (navigation) bar figures used in the window metrics sent to the page.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The nearest ancestor of view that is a cls, or null. */
    public static <T> T findAncestor(View view, Class<T> cls) {
        ViewParent parent = view == null ? null : view.getParent();
        while (parent != null) {
            if (cls.isInstance(parent)) {
                return cls.cast(parent);
            }
            parent = parent.getParent();
        }
        return null;
    }

    /** The first descendant of view (depth first, in child order) that is a cls, or null. */
    public static <T> T findDescendant(View view, Class<T> cls) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (cls.isInstance(child)) {
                return cls.cast(child);
            }
            T found = findDescendant(child, cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** view itself when it is a cls, else its first descendant that is one, or null. */
    public static <T> T findViewOfType(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        return findDescendant(view, cls);
    }

    /** Shows the view, or hides it while keeping its space (INVISIBLE). */
    public static void setVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /** Height in px of the system navigation bar as the system declares it; 0 when none. */
    public static int getSoftMenuBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The height available to the page: the full screen height less the navigation bar when the
     * window is short of the screen by at least the bar's height (the bar is shown).
     */
    public static int getRealHeight(Context context, int screenRealHeight, int screenHeight, int softMenuBarHeight) {
        if (softMenuBarHeight > 0 && screenRealHeight - screenHeight >= softMenuBarHeight) {
            return screenRealHeight - softMenuBarHeight;
        }
        return screenRealHeight;
    }

    /** Whether the navigation bar takes space: realHeight is short of the screen by the bar. */
    public static boolean isSoftMenuBarEnabled(int screenRealHeight, int realHeight, int softMenuBarHeight) {
        return softMenuBarHeight > 0 && screenRealHeight - realHeight >= softMenuBarHeight;
    }
}
