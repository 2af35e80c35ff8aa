package com.ixvoza.roodesign.widgets.color;

import android.support.v4.graphics.ColorUtils;
import android.util.TypedValue;
import android.view.View;

/**
 * Colours taken from the theme of a view, and one colour laid over another.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /**
     * The colour the view's theme gives the attribute (a colour value or a colour resource).
     */
    public static int getColor(View view, int colorAttr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(colorAttr, value, true)) {
            throw new IllegalArgumentException("theme has no colour for attribute " + colorAttr);
        }
        if (value.resourceId != 0) {
            return view.getContext().getResources().getColor(value.resourceId);
        }
        return value.data;
    }

    /**
     * overlayColor, its alpha multiplied by overlayAlpha, drawn over backgroundColor.
     */
    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        int alpha = Math.round(android.graphics.Color.alpha(overlayColor) * overlayAlpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, alpha), backgroundColor);
    }
}
