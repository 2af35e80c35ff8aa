/*
 * Parses color strings with Color.parseColor and edits packed 32-bit ARGB ints, where bits 24–31
 * hold alpha, 16–23 red, 8–15 green and 0–7 blue. The parsing methods catch failures, print the
 * stack trace, and fall back to false, 0 or the given default. An empty or null string goes to the
 * fallback without a parse attempt. The bit helpers only shift and mask, so they accept any int.
 */
package com.dianping.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ColorUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7300556416375482994L);
    }

    public static boolean isValidColor(String color) {
        ChangeQuickRedirect changeQuickRedirect = ColorUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{color}, null, changeQuickRedirect, true, "c7bca024624664d22ce490bdf7b7b7e8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{color}, null, changeQuickRedirect, true,
                    "c7bca024624664d22ce490bdf7b7b7e8")).booleanValue();
        }

        if (TextUtils.isEmpty(color)) {
            return false;
        }

        try {
            Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            // 0 is also the value of fully transparent black, so callers that must tell a failure
            // apart can use isValidColor or the overload with a default.
            return 0;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static int parseColor(String color, int def) {
        if (TextUtils.isEmpty(color)) {
            return def;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return def;
    }

    /**
     * 给一个像素加上alpha通道，为1
     *
     * @param argb8888，argb以8位8位存，共32位
     */
    public static int ARGBToRGB(int argb8888) {
        ChangeQuickRedirect changeQuickRedirect = ColorUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(argb8888)}, null, changeQuickRedirect, true, "7078e475a76c643ba785be4182ca85a5", 4611686018427387904L)) {
            return (Integer) PatchProxy
                    .accessDispatch(new Object[]{new Integer(argb8888)}, null, changeQuickRedirect, true, "7078e475a76c643ba785be4182ca85a5");
        }

        // Keeps the red, green and blue bytes and forces alpha to 0xFF; for example, 0x80123456
        // becomes 0xFF123456.
        int a = 0xFF000000;
        // The mask is needed because >> copies the sign bit: 0x80123456 >> 16 is 0xFFFF8012, and
        // masking leaves 0x12.
        int r = (argb8888 >> 16) & 0x00FF;
        int g = (argb8888 >> 8) & 0x0000FF;
        int b = argb8888 & 0x000000FF;

        r = r << 16;
        g = g << 8;

        int res = (a | r | g | b);

        return res;
    }

    /**
     * 以fraction为alpha系数，返回把color的alpha通道替换后的ARGB值
     *
     * @param fraction alpha系数,0~1
     * @param color    颜色值，其原有alpha通道被忽略
     */
    public static int alphaEvaluator(double fraction, int color) {
        ChangeQuickRedirect changeQuickRedirect = ColorUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Double(fraction), new Integer(color)}, null, changeQuickRedirect, true, "ce168c945fdb96df3b5c1f70f01eea3e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Double(fraction), new Integer(color)}, null, changeQuickRedirect, true,
                    "ce168c945fdb96df3b5c1f70f01eea3e");
        }

        // Clamps fraction into the range 0 to 1 before it is scaled to an alpha byte.
        if (fraction < 0) {
            fraction = 0;
        } else if (fraction > 1.0) {
            fraction = 1.0;
        }

        //根据fraction设置color的alpha值
        int startAlpha = (fraction == 1.0) ? 0xff : ((int) (0x100 * fraction));
        // Alpha is 256 times the fraction, truncated, so 0.5 gives 0x80. A fraction of 1.0 is set
        // to 0xFF directly, since 0x100 shifted left 24 places falls out of the int and would give
        // alpha 0.
        startAlpha = startAlpha << 24;
        //舍弃color的最高位，也即原来的alpha通道值
        color = color & 0x00ffffff;
        // The new alpha replaces bits 24–31, so color 0xFF112233 with fraction 0.5 gives
        // 0x80112233.
        color = color | startAlpha;

        return color;
    }

    /**
     * 取argb颜色的alpha值
     *
     * @return 0~255
     */
    public static int getAlphaFromARGB(int argb) {
        // The shift keeps the sign bit, so the mask is needed: 0x80123456 gives 0x80, which is
        // 128.
        int a = (argb >> 24) & 0xFF;

        return a;
    }
}
