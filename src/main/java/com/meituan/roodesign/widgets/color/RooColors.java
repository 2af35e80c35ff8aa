/*
 * Resolves colours from theme attributes and blends two colours by drawing one, scaled to a chosen
 * opacity, over the other. Resolution is delegated to ThemeAttributes. blendThemeAttrColors
 * resolves two attributes and passes them to blendColors, which scales the top colour's alpha and
 * composites it over the base. The OPACITY constants are ratios for that blending.
 */
package com.meituan.roodesign.widgets.color;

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
import com.meituan.roodesign.widgets.resources.ThemeAttributes;

/**
 * 获取复合颜色，提取并修改主色调
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RooColors {

    static {
        Paladin.record(2039580945835346023L);
    }

    /**
     * 完全不透明
     */
    public static final float OPACITY_FULL = 1;

    /**
     * 54% 透明度
     */
    public static final float OPACITY_SECONDARY = 0.54f;

    /**
     * 38% 透明度
     */
    public static final float OPACITY_DISABLED = 0.38f;

    /**
     * Denotes a subtle opacity of 32%.
     */
    public static final float OPACITY_SUBTLE = 0.32f;

    /**
     * Denotes an opacity of 12%.
     */
    public static final float OPACITY_DIVIDER = 0.12f;

    @ColorInt
    public static int resolveColor(@NonNull final View view,
                                   @AttrRes final int attr) {
        return ThemeAttributes.resolveColor(view, attr);
    }

    @ColorInt
    public static int resolveColor(Context context, @AttrRes final int attr, String nameSpace) {
        return ThemeAttributes.resolveColorWithNamespace(context, attr, nameSpace);
    }

    @ColorInt
    private static int resolveColorOrDefault(@NonNull final View view,
                                             @AttrRes final int attr,
                                             @ColorInt final int defaultValue) {
        // Delegates to the Context overload with the view's context.
        return resolveColorOrDefault(view.getContext(), attr, defaultValue);
    }

    @ColorInt
    public static int resolveColorOrDefault(@NonNull final Context context,
                                            @AttrRes final int attr,
                                            @ColorInt final int defaultValue) {
        // A null result means the attribute did not resolve, so the default is returned; otherwise
        // value.data is returned as it is, without a type check.
        final TypedValue value = ThemeAttributes.resolveAttribute(context, attr);

        return value != null ? value.data : defaultValue;
    }

    @ColorInt
    private static int blendThemeAttrColors(@NonNull final View view,
                                            @AttrRes final int baseAttr,
                                            @AttrRes final int colorAttr) {
        // A ratio of 1 keeps the top colour's own alpha, making this a plain overlay.
        return blendThemeAttrColors(view, baseAttr, colorAttr, OPACITY_FULL);
    }

    @ColorInt
    private static int blendThemeAttrColors(@NonNull final View view,
                                            @AttrRes final int baseAttr,
                                            @AttrRes final int colorAttr,
                                            @FloatRange(from = 0.0f, to = 1.0f) final float ratio) {
        return blendColors(resolveColor(view, baseAttr),
                resolveColor(view, colorAttr),
                ratio);
    }

    @ColorInt
    public static int blendColors(@ColorInt final int base,
                                  @ColorInt final int color,
                                  @FloatRange(from = 0.0f, to = 1.0f) final float ratio) {
        // The top colour's alpha is multiplied by ratio and rounded. For example, an opaque colour
        // (alpha 255) at OPACITY_SECONDARY gives round(137.7) = 138 before it is composited over
        // base. A ratio of 0 makes it fully transparent, so base comes back unchanged.
        return overlayColor(base,
                ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * ratio)));
    }

    @ColorInt
    private static int overlayColor(@ColorInt final int base, @ColorInt final int color) {
        // compositeColors takes the foreground first, so color is drawn over base.
        return ColorUtils.compositeColors(color, base);
    }

}
