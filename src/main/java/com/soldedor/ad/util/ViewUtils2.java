/*
 * Small view and display helpers. The public isWithinScreen compares a view's top edge on screen,
 * shifted by an offset, with the display height in pixels.
 */
package com.soldedor.ad.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

public final class ViewUtils2 {

    private static int pxToDp(Context context, float pixelValue) {
        if (context == null) {
            return (int) pixelValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides by density and adds 0.5 so the truncation rounds. For example, 75 px at density
        // 2.0 gives 37.5 + 0.5, so 38 dp; a null context returns the pixel value unchanged.
        return (int) (pixelValue / scale + 0.5f);
    }

    private static boolean isVisibleOnScreen(View view) {
        Rect r = new Rect();
        return view.getGlobalVisibleRect(r);
    }

    private static int getScreenHeight(Context context) {
        DisplayMetrics dm;
        dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Returns whether the view's top on screen plus the given offset lies within the screen height.
     */
    public static boolean isWithinScreen(View view, int screenY) {
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        // location[1] is the y of the view's top edge in screen pixels.
        return (location[1] + screenY) <= getScreenHeight(view.getContext());

    }
}
