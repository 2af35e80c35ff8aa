/*
 * Caches the display width, height and density from a Context's DisplayMetrics in static fields
 * and converts between dp and px with that density; init must run before the converters and
 * getters give meaningful values.
 */
package com.meituan.android.ptcommonim.base.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DisplayUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 until init succeeds, so dpToPx returns 0 before then.
     */
    public static float density = 0;
    public static int screenWidth;
    public static int screenHeight;

    static {
        Paladin.record(4808989516530060368L);
    }

    public static int dpToPx(int dpValue) {
        // Truncates toward zero: density 2.625 and 9 dp give 23.625, returned as 23.
        return (int) (density * dpValue);
    }

    public static int pxToDp(float pxValue) {
        return (int) (pxValue / density);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    private static int getScreenHeight() {
        return screenHeight;
    }


    public static void init(Context context) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            density = dm.density;
        } catch (Throwable tr) {
            //ignored
        }
    }
}
