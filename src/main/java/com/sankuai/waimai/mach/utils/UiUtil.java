/*
 * Converts design-unit sizes to pixels, parses dimension and color strings, and reports the
 * Android version. There are two scales. getWidthScale divides the current screen width in pixels,
 * read through ContextHolder, by the 375 design width. The density-based conversions use the
 * static density field, which initDensity fills. parseDimension chooses a conversion by suffix and
 * throws on bad numbers, while parseDimensionSafe and parseColor return 0 on failure.
 */
package com.sankuai.waimai.mach.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.common.ContextHolder;

public final class UiUtil {
    /**
     * Screen density; it stays 0 until initDensity runs, and while it is 0 every density-based
     * conversion yields 0.
     */
    public static float density = 0;

    /**
     * 设计尺寸
     */
    public static final float DESIGN_WIDTH = 375.0f;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5863233689867127220L);
    }

    /**
     * Stores the density only once: after a positive value is set, later calls return early, so a
     * different Context cannot change it.
     */
    public static void initDensity(Context context) {
        if (density > 0f) {
            return;
        }
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // If a loaded patch claims this call, PatchProxy.accessDispatch supplies the result and
        // the body is skipped; every method here except initDensity starts with this guard.
        if (PatchProxy.isSupport(new Object[]{new Float(dp)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Float(dp)}, null, changeQuickRedirect, true, "")).intValue();
        }
        int pixels = 0;
        // Zero skips getWidthScale. The cast truncates, so 10 dp at scale 2.88 gives 28.8 and
        // returns 28.
        if (dp != 0.0f) {
            pixels = (int) (getWidthScale() * dp);
        }
        return pixels;
    }

    private static float dpToPxFloat(float dp) {
        if (PatchProxy.isSupport(new Object[]{new Float(dp)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{new Float(dp)}, null, changeQuickRedirect, true, "")).floatValue();
        }
        float pixels = 0.0f;
        if (dp != 0.0f) {
            // Same scaling as dpToPx, but keeps the fraction.
            pixels = getWidthScale() * dp;
        }
        return pixels;
    }

    private static float getWidthScale() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "")).floatValue();
        }
        // Needs ContextHolder's context to be set. widthPixels is read on every call, so the scale
        // follows the current width; 750 px divided by 375 gives 2.0.
        return (((float) ContextHolder.getInstance().context.getResources().getDisplayMetrics().widthPixels) * 1.0f) / DESIGN_WIDTH;
    }

    private static float dpToPxByDensity(float dp) {
        if (PatchProxy.isSupport(new Object[]{new Float(dp)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{new Float(dp)}, null, changeQuickRedirect, true, "")).floatValue();
        }
        float pixels = 0.0f;
        if (dp != 0.0f) {
            pixels = density * dp;
        }
        return pixels;
    }

    public static boolean isLollipopOrLater() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "")).booleanValue();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        return false;
    }

    public static int parseColor(@NonNull String colorStr) {
        if (PatchProxy.isSupport(new Object[]{colorStr}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{colorStr}, null, changeQuickRedirect, true, "")).intValue();
        }
        try {
            // Color.parseColor throws on unknown or malformed input, and the fallback 0 is
            // transparent black, which looks the same as a parsed fully transparent black.
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 按单位后缀解析尺寸：一种按屏幕密度换算，一种原值返回，无后缀时按设计宽度比例换算
     */
    public static float parseDimension(@NonNull String value) throws ParseValueException {
        float result;
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "")).floatValue();
        }
        // Null or empty input returns 0 before any suffix is checked.
        if (TextUtils.isEmpty(value)) {
            return 0.0f;
        }
        if (value.endsWith("")) {
            try {
                // Drops the last two characters as the unit suffix and multiplies the number by
                // density: 4 with density 3 gives 12, and zero returns early.
                float parseFloat = Float.parseFloat(value.substring(0, value.length() - 2));
                // A patch may replace the converted value; that value is stored in result and
                // returned at the end instead of right away.
                if (PatchProxy.isSupport(new Object[]{new Float(parseFloat)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
                    result = ((Float) PatchProxy.accessDispatch(new Object[]{new Float(parseFloat)}, null, changeQuickRedirect, true, "")).floatValue();
                } else if (parseFloat == 0.0f) {
                    return 0.0f;
                } else {
                    return parseFloat * density;
                }
            } catch (Exception e) {
                // Wraps number-format and other failures, so callers see one checked exception
                // type.
                throw new ParseValueException(e);
            }
        } else if (value.endsWith("")) {
            try {
                // This suffix path returns the number as written, without scaling.
                result = Float.parseFloat(value.substring(0, value.length() - 2));
            } catch (Exception e2) {
                throw new ParseValueException(e2);
            }
        } else {
            // Plain numbers are scaled by the design width, so 10 on a 1080-pixel-wide screen
            // gives 10 × 2.88 = 28.8. A parse error here is not wrapped and escapes as
            // NumberFormatException.
            float parseFloat2 = Float.parseFloat(value);
            if (PatchProxy.isSupport(new Object[]{new Float(parseFloat2)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
                result = ((Float) PatchProxy.accessDispatch(new Object[]{new Float(parseFloat2)}, null, changeQuickRedirect, true, "")).floatValue();
            } else if (parseFloat2 == 0.0f) {
                return 0.0f;
            } else {
                return parseFloat2 * getWidthScale();
            }
        }
        return result;
    }

    /**
     * Catches both ParseValueException and the unwrapped NumberFormatException from
     * parseDimension, and returns 0 for any failure.
     */
    public static float parseDimensionSafe(@NonNull String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "")).floatValue();
        }
        try {
            return parseDimension(value);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    /**
     * Checked wrapper for dimension parsing errors; it keeps the original exception as its cause.
     */
    public static class ParseValueException extends Exception {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ParseValueException(Exception cause) {
            super(cause);
            if (PatchProxy.isSupport(new Object[]{cause}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{cause}, this, changeQuickRedirect, false, "");
            }
        }
    }
}
