/*
 * Bit helpers for packed ARGB ints: one classifies the alpha byte as opaque, fully clear or
 * partial, and the other scales a color's existing alpha by a 0..255 factor while leaving RGB
 * untouched.
 */
package com.meituan.android.recce.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ColorUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7853466901418832943L);
    }

    /**
     * @return -1 if not transparent, -2 if totally transparent, -3 if semi-transparent
     */
    public static int getAlphaState(int color) {
        // The unsigned shift keeps the top byte in 0..255 even when the sign bit is set.
        final int a = (color >>> 24);
        return (a == 0xFF) ? -1 : (a == 0) ? -2 : -3;
    }

    public static int applyAlpha(int color, int alpha) {
        if (alpha == 255) {
            return color;
        } else if (alpha == 0) {
            // An alpha of 0 clears the top byte and keeps RGB.
            return color & 0x00FFFFFF;
        } else {
            alpha += alpha >> 7; // make it 0..256
            int colorAlpha = color >>> 24;
            // Example: color alpha 255 and alpha 128, which becomes 129 above, gives 255 * 129 =
            // 32895, and 32895 >> 8 = 128.
            colorAlpha = colorAlpha * alpha >> 8; // scale the color's alpha by alpha / 256
            return color & 0xFFFFFF | colorAlpha << 24;
        }
    }
}
