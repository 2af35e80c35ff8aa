package com.sankuai.android.share.common.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a GradientDrawable (solid color or left-to-right gradient, stroke, corner radius) and sets it as a
 * view's background.
 */
public final class ViewBackgroundBuilder {

    private final GradientDrawable drawable = new GradientDrawable();

    private ViewBackgroundBuilder() {
    }

    public static ViewBackgroundBuilder create() {
        return new ViewBackgroundBuilder();
    }

    public ViewBackgroundBuilder setColor(int color) {
        drawable.setColor(color);
        return this;
    }

    public ViewBackgroundBuilder setGradient(GradientDrawable.Orientation orientation, int startColor, int endColor) {
        drawable.setOrientation(orientation);
        drawable.setColors(new int[]{startColor, endColor});
        return this;
    }

    public ViewBackgroundBuilder setStroke(int width, int color) {
        drawable.setStroke(width, color);
        return this;
    }

    public ViewBackgroundBuilder setCornerRadius(float radius) {
        drawable.setCornerRadius(radius);
        return this;
    }

    public void applyTo(View view) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}
