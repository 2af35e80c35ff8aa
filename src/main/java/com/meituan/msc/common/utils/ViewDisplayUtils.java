/*
 * Holds two independent view helpers. One detaches a view from its parent ViewGroup; the other
 * reads the default display's refresh rate, rounded to whole hertz, with -1 standing for any
 * failure.
 */
package com.meituan.msc.common.utils;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;

public final class ViewDisplayUtils {
    static {
        Paladin.record(-870392634196374056L);
    }

    /**
     * Returns the same view so the call can be chained. A parent that is not a ViewGroup leaves
     * the view attached.
     */
    public static View detachFromParent(View view) {
        final ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(view);
        }

        return view;
    }

    /**
     * Returns -1 for a null context, a missing window service or display, or any thrown error. For
     * example, 59.94 Hz rounds to 60.
     */
    public static int getRefreshRate(Context context) {
        if (context == null) return -1;
        try {
            WindowManager memoryCacheView = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (memoryCacheView == null) return -1;
            Display display = memoryCacheView.getDefaultDisplay();
            if (display == null) return -1;
            return Math.round(display.getRefreshRate());
        } catch (Throwable e) {
        }
        return -1;
    }
}
