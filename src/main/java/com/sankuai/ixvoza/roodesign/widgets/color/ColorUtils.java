package com.sankuai.ixvoza.roodesign.widgets.color;

import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.ixvoza.roodesign.widgets.resources.ThemeAttrResolver;

/**
 * Theme colors and color blending of the widgets.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** Color of the theme attribute in the view's theme; throws when it is not defined. */
    @ColorInt
    public static int getColor(@NonNull View view, @AttrRes int attr) {
        return ThemeAttrResolver.resolveAttr(view, attr);
    }

    /** overlayColor, its alpha scaled by the given fraction, drawn over baseColor. */
    @ColorInt
    public static int blend(@ColorInt int baseColor, @ColorInt int overlayColor,
                            @FloatRange(from = 0.0, to = 1.0) float alpha) {
        int overlayAlpha = Math.round(Color.alpha(overlayColor) * alpha);
        int overlay = android.support.v4.graphics.ColorUtils.setAlphaComponent(overlayColor, overlayAlpha);
        return android.support.v4.graphics.ColorUtils.compositeColors(overlay, baseColor);
    }
}
