/*
 * Holds four process-wide color ints for the recognizer screens. initColors fills them from a
 * CustomColorInfo. Each string goes through parseColorOr, which falls back to a color resource
 * when the string is empty or cannot be parsed. The getters only read the static fields, so before
 * a successful initColors call they return 0, the int default.
 */
package com.meituan.android.identifycardrecognizer.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.android.identifycardrecognizer.bean.CustomColorInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class ColorConfig {
    /**
     * Shared static state that only initColors writes; every reader sees the last values it set.
     */
    public static int commonColor;
    public static int demoCheckedColor;
    public static int demoFaultColor;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int textColor;

    static {
        Paladin.record(4379591694989752470L);
    }

    public static int getTextColor() {
        return textColor;
    }

    public static int getCommonColor() {
        return commonColor;
    }

    private static int getDemoCheckedColor() {
        return demoCheckedColor;
    }

    private static int getDemoFaultColor() {
        return demoFaultColor;
    }

    /**
     * Applies the custom colors, falling back to the resource defaults for missing or invalid values.
     */
    public static void initColors(Context context, CustomColorInfo customColorInfo) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is registered in changeQuickRedirect, PatchProxy runs it in place of the
        // body below.
        if (PatchProxy.isSupport(new Object[]{context, customColorInfo}, null, redirect, true, "f865239a70436f92e90871ffecabc943", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, customColorInfo}, null, redirect, true, "f865239a70436f92e90871ffecabc943");
        } else if (context != null && customColorInfo != null) {
            // Both arguments must be non-null, otherwise no field changes and earlier values stay.
            // Each color is resolved on its own, so one bad string resets only that field to its
            // resource default.
            commonColor = parseColorOr(customColorInfo.getCommonColor(), context.getResources().getColor(R.color.identifycard_recognizer_color_default));
            demoCheckedColor = parseColorOr(customColorInfo.getDemoCheckedColor(), context.getResources().getColor(R.color.identifycard_recognizer_color_demo_positive));
            demoFaultColor = parseColorOr(customColorInfo.getDemoFaultColor(), context.getResources().getColor(R.color.identifycard_recognizer_color_demo_negative));
            textColor = parseColorOr(customColorInfo.getTextColor(), context.getResources().getColor(R.color.identifycard_recognizer_color_selector_button_text));
        }
    }

    private static int parseColorOr(String inputColor, int defColor) {
        // A null or empty string skips parsing and returns the fallback.
        if (TextUtils.isEmpty(inputColor)) {
            return defColor;
        }
        try {
            // For example, "#FF0000" yields 0xFFFF0000, while a malformed value such as "#12"
            // throws IllegalArgumentException and the fallback is returned.
            return Color.parseColor(inputColor);
        } catch (IllegalArgumentException e) {
            return defColor;
        }
    }

}
