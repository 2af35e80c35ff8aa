/*
 * Resolves color theme attributes through ThemeAttrResolver. It blends two colors by scaling the
 * overlay color's alpha by an opacity factor and compositing the result over a base color. The
 * opacity constants are the public factors for this blend. The resolution and blending helpers are
 * private, and they combine into attribute-to-attribute blends.
 */
package com.sankuai.ixvoza.roodesign.widgets.color;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.support.v4.graphics.ColorUtils;
import android.util.TypedValue;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ixvoza.roodesign.widgets.resources.ThemeAttrResolver;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ColorEmphasis {
    static {
        Paladin.record(3865577310789214065L);
    }

    // Opacity constants used for blending
    public static final float FULL_OPACITY = 1.0f;      // 100%
    public static final float MEDIUM_OPACITY = 0.54f;   // 54%
    public static final float DISABLED_OPACITY = 0.38f; // 38%
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final float HINT_OPACITY = 0.32f; // 32%
    public static final float DIVIDER_OPACITY = 0.12f;  // 12%

    // ===== Basic Color Resolution =====

    @ColorInt
    private static int resolveColor(@NonNull View view, @AttrRes int attr) {
        return ThemeAttrResolver.resolveAttr(view, attr);
    }

    @ColorInt
    private static int resolveColor(Context context, @AttrRes int attr, String defValue) {
        return ThemeAttrResolver.resolveAttr(context, attr, defValue);
    }

    @ColorInt
    private static int resolveColorOrDefault(@NonNull View view, @AttrRes int attr, @ColorInt int defValue) {
        TypedValue typedValue = ThemeAttrResolver.resolve(view.getContext(), attr);
        // A null from ThemeAttrResolver.resolve means the attribute was not found, so the caller's
        // default is returned. Otherwise the raw data word is taken as the color.
        return typedValue != null ? typedValue.data : defValue;
    }

    @ColorInt
    private static int resolveColorOrDefault(@NonNull Context context, @AttrRes int attr, @ColorInt int defValue) {
        TypedValue typedValue = ThemeAttrResolver.resolve(context, attr);
        return typedValue != null ? typedValue.data : defValue;
    }

    // ===== Opacity-based Blending =====

    @ColorInt
    private static int blendColorWithAlpha(@ColorInt int baseColor, @ColorInt int alphaColor,
                                           @FloatRange(from = 0.0, to = 1.0) float opacity) {
        // The overlay's own alpha is scaled, not replaced: opaque black at MEDIUM_OPACITY gets
        // round(255 × 0.54) = round(137.7) = 138, and composited over opaque white gives
        // 0xFF757575.
        int alpha = Math.round(Color.alpha(alphaColor) * opacity);
        int blendedColor = ColorUtils.setAlphaComponent(alphaColor, alpha);
        // The result alpha follows source-over, 1 − (1 − fa)(1 − ba), so an opaque base always
        // gives an opaque result.
        return ColorUtils.compositeColors(blendedColor, baseColor);
    }

    @ColorInt
    private static int compositeColors(@ColorInt int background, @ColorInt int foreground) {
        // ColorUtils.compositeColors expects (foreground, background) order
        return ColorUtils.compositeColors(foreground, background);
    }

    // ===== Attribute-based Color Blending =====

    @ColorInt
    private static int blendAttrColors(@NonNull View view, @AttrRes int baseAttr, @AttrRes int alphaAttr) {
        int baseColor = resolveColor(view, baseAttr);
        int alphaColor = resolveColor(view, alphaAttr);
        // FULL_OPACITY leaves the overlay's alpha as resolved, since round(a × 1.0) = a, so any
        // translucency comes only from the theme color itself.
        return blendColorWithAlpha(baseColor, alphaColor, FULL_OPACITY);
    }

    @ColorInt
    private static int blendAttrColorsWithAlpha(@NonNull View view, @AttrRes int baseAttr,
                                                @AttrRes int alphaAttr, @FloatRange(from = 0.0, to = 1.0) float opacity) {
        // Both attributes resolve against the view's own theme first. The opacity then multiplies
        // the overlay alpha; for example, DIVIDER_OPACITY turns 255 into round(30.6) = 31.
        int baseColor = resolveColor(view, baseAttr);
        int alphaColor = resolveColor(view, alphaAttr);
        return blendColorWithAlpha(baseColor, alphaColor, opacity);
    }
}
