/*
 * Converts dp values to pixels using the system display density, which is read once when the class
 * loads.
 */
package com.meituan.android.markdown.utils;

import android.content.res.Resources;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 屏幕密度工具类，提供dp和px的转换
 */
public final class DisplayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final float density;

    static {
        Paladin.record(5208505544011723155L);
        density = Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 将dp值转换为px值
     * 
     * @param dp 密度无关像素值
     * @return 像素值
     */
    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 2.75 is 8.25 + 0.5,
        // giving 8 px.
        return (int) (dp * density + 0.5f);
    }
}
