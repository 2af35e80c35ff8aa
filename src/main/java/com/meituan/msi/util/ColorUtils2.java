/*
 * Turns color strings into ARGB ints. parseColorValue is the main entry: it handles #RRGGBBAA
 * itself, sends 7- and 4-character strings to parseHexColor, and reads anything else as a decimal
 * integer. parseHexColor expands #RGB and defers to Color.parseColor. The OrZero and OrBlack
 * wrappers supply a fallback when parseColorValue yields null. parseColor and parseColorOrDefault
 * skip the #RRGGBBAA and decimal branches and call parseHexColor directly.
 */
package com.meituan.msi.util;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3941279624710233662L);
    }

    /**
     * Falls back to 0, which is fully transparent black.
     */
    public static int parseColor(String colorString) {
        return parseColorOrDefault(colorString, 0);
    }

    public static int parseColorOrDefault(String colorString, int defaultColor) {
        Integer color = parseHexColor(colorString);
        return color == null ? defaultColor : color;
    }

    @Nullable
    private static Integer parseHexColor(String colorString) {
        // When PatchProxy reports a redirect for this method, the dispatched result is returned
        // instead of running the body.
        if (PatchProxy.isSupport(new Object[]{colorString}, null, changeQuickRedirect, true, "86e008d8fbe5bda86eb84f282a5fb366", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{colorString}, null, changeQuickRedirect, true, "86e008d8fbe5bda86eb84f282a5fb366");
        }
        if (TextUtils.isEmpty(colorString)) {
            return null;
        }
        // Shorthand #RGB is widened by doubling each digit, so "#f0a" becomes "#ff00aa". Any parse
        // failure yields null instead of an exception.
        if (colorString.charAt(0) == '#' && colorString.length() == 4) {
            char red = colorString.charAt(1), green = colorString.charAt(2), blue = colorString.charAt(3);
            colorString = "#" + red + red + green + green + blue + blue;
            try {
                return Color.parseColor(colorString);
            } catch (Exception e) {
                return null;
            }
        }
        // Everything else, including #RRGGBB, is left to Color.parseColor, and unparseable input
        // returns null.
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            return null;
        }
    }

    public static int parseColorOrZero(String colorString) {
        if (PatchProxy.isSupport(new Object[]{colorString}, null, changeQuickRedirect, true, "c8a10c3b172a33ba458838fa7bf35c30", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{colorString}, null, changeQuickRedirect, true, "c8a10c3b172a33ba458838fa7bf35c30");
        }
        Integer parsedColor = parseColorValue(colorString);
        return parsedColor == null ? 0 : parsedColor.intValue();
    }

    /**
     * Unlike parseColorOrZero, an unparseable or empty string falls back to opaque black.
     */
    public static int parseColorOrBlack(String colorString) {
        if (PatchProxy.isSupport(new Object[]{colorString}, null, changeQuickRedirect, true, "e7af4115065d0bc81f021e2c367bba35", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{colorString}, null, changeQuickRedirect, true, "e7af4115065d0bc81f021e2c367bba35");
        }
        Integer parsedColor = parseColorValue(colorString);
        return parsedColor == null ? Color.BLACK : parsedColor.intValue();
    }

    /**
     * 支持 #RRGGBBAA、#RRGGBB、#RGB 以及十进制整数格式的颜色值
     */
    @Nullable
    public static Integer parseColorValue(String color) {
        if (PatchProxy.isSupport(new Object[]{color}, null, changeQuickRedirect, true, "ab220635a86fec3f9c51299f58185f2a", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{color}, null, changeQuickRedirect, true, "ab220635a86fec3f9c51299f58185f2a");
        }
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        // Alpha comes last here, unlike Color.parseColor's #AARRGGBB. For example, "#11223380"
        // gives rgb 0x112233 and alpha 0x80, which combine into 0x80112233.
        if (color.charAt(0) == '#' && color.length() == 9) {
            try {
                long rgb = Long.parseLong(color.substring(1, color.length() - 2), 16);
                long alpha = Long.parseLong(color.substring(7), 16);
                return (int) ((alpha << 24) | rgb);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (color.length() == 7 || color.length() == 4) {
            return parseHexColor(color);
        }
        // Other lengths are read as a signed decimal ARGB int, so "-16777216" is opaque black.
        // Non-numeric text gives null.
        try {
            return Integer.parseInt(color);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
