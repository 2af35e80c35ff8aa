/*
 * Converts a color string to an ARGB int. It accepts hex with or without a leading '#', and
 * reports empty or unparseable input as COLOR_INVALID instead of throwing.
 */
package com.dianping.picassomodule.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DMUtil {
    static {
        Paladin.record(-5562827323931030820L);
    }

    public static final int COLOR_INVALID = Integer.MAX_VALUE;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return COLOR_INVALID;
        }
        // For example, "FF0000" becomes "#FF0000" before Color.parseColor sees it.
        if (!color.startsWith("#")) {
            color = '#' + color;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return COLOR_INVALID;
        }
    }
}
