/*
 * Builds and maintains a label's background as two rounded layers, a fill and a stroke outline,
 * stacked in a LabelDrawable and installed through setInternalBackground. loadAttributes reads
 * radii, stroke and fill values from a styled TypedArray and builds the first background. It must
 * run before the setters can rebuild anything, because they only rebuild once the drawables exist.
 * Stroke and radius changes rebuild the whole layered drawable, while a fill color change recolors
 * the existing fill layer. Setters skip all work when the new value equals the current one.
 */
package com.sankuai.ixvoza.roodesign.widgets.label;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Px;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LabelBackground {

    static {
        Paladin.record(-97431581551252366L);
    }

    public static final float EPSILON = 1e-5f;
    public static final int ZERO = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    public BRooLabel label;
    /**
     * Set only by markOverridden and read only by isOverridden; starts false.
     */
    public boolean overridden;
    public int defaultRadius;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;

    @ColorInt
    public int strokeColor;
    public int strokeWidth;
    @ColorInt
    public int backgroundColor;
    public GradientDrawable backgroundDrawable;
    public GradientDrawable strokeDrawable;

    public LabelBackground(BRooLabel label) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{label}, this, redirect, false, "9d1a3c58c64971427261301b5487e06f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{label}, this, redirect, false, "9d1a3c58c64971427261301b5487e06f");
            return;
        }
        overridden = false;
        this.label = label;
    }

    public final void loadAttributes(final TypedArray a) {
        // Each corner falls back to defaultRadius when its own attribute is absent, and
        // defaultRadius falls back to 0. A style that sets only the default radius therefore
        // rounds all four corners alike.
        defaultRadius = a.getDimensionPixelSize(1, ZERO);

        topLeftRadius = a.getDimensionPixelSize(
                5,
                defaultRadius
        );

        topRightRadius = a.getDimensionPixelSize(
                4,
                defaultRadius
        );

        bottomLeftRadius = a.getDimensionPixelSize(
                3,
                defaultRadius
        );

        bottomRightRadius = a.getDimensionPixelSize(
                2,
                defaultRadius
        );

        // Without these attributes, the stroke is 0 px wide and white, and the fill is
        // transparent.
        strokeWidth = a.getDimensionPixelSize(10, ZERO);
        strokeColor = a.getColor(9, Color.WHITE);
        backgroundColor = a.getColor(0, Color.TRANSPARENT);

        // The first background is built here; before this call the drawable fields are null, and
        // the rebuilding setters only record values, which this method then overwrites from the
        // attributes.
        label.setInternalBackground(buildBackground());
    }

    private Drawable buildBackground() {
        // GradientDrawable expects x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, which is why bottom-right comes before bottom-left here. Each
        // corner uses the same value for both axes.
        float[] radiusArray = {
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        };

        // Fresh drawables are created on every build, so references to earlier layers stop
        // affecting the installed background after a rebuild.
        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadii(radiusArray);
        backgroundDrawable.setColor(backgroundColor);

        // The stroke layer has a transparent fill and sits above the fill layer, so the outline is
        // drawn over the background color with matching corners.
        strokeDrawable = new GradientDrawable();
        strokeDrawable.setCornerRadii(radiusArray);
        strokeDrawable.setColor(Color.TRANSPARENT);
        strokeDrawable.setStroke(strokeWidth, strokeColor);

        return new LabelDrawable(new Drawable[]{
                backgroundDrawable,
                strokeDrawable,
        });
    }

    private void markOverridden() {
        overridden = true;
    }

    private boolean isOverridden() {
        return overridden;
    }

    /**
     * Unlike the stroke and radius setters, this recolors the existing fill layer in place without
     * building a new drawable. Before loadAttributes it only stores the color, which
     * loadAttributes then replaces.
     */
    private void applyBackgroundColor(final int backgroundColor) {
        if (this.backgroundColor != backgroundColor) {
            this.backgroundColor = backgroundColor;
            if (null != backgroundDrawable) {
                backgroundDrawable.setColor(backgroundColor);
            }
        }
    }

    public final void setStrokeColor(@ColorInt final int strokeColor) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor;
            refreshStrokeBackground();
        }
    }

    @ColorInt
    private int getStrokeColor() {
        return strokeColor;
    }

    public final void setStrokeWidth(final int strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            refreshStrokeBackground();
        }
    }

    private int getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Checks only the stroke layer, which buildBackground always creates together with the fill
     * layer, so both exist once this check passes.
     */
    private void refreshStrokeBackground() {
        if (null != strokeDrawable) {
            label.setInternalBackground(buildBackground());
        }
    }

    public final void setDefaultRadius(final int defaultRadius) {
        if (this.defaultRadius != defaultRadius) {
            this.defaultRadius = defaultRadius;
            refreshBackground();
        }
    }

    /**
     * Any single differing corner causes all four to be stored and one rebuild. The parameter
     * order is top-left, top-right, bottom-left, bottom-right.
     */
    public final void setCornerRadii(
            final int topLeftRadius
            , final int topRightRadius
            , final int bottomLeftRadius
            , final int bottomRightRadius
    ) {
        if (
                this.topLeftRadius != topLeftRadius
                        || this.topRightRadius != topRightRadius
                        || this.bottomLeftRadius != bottomLeftRadius
                        || this.bottomRightRadius != bottomRightRadius
        ) {
            this.topLeftRadius = topLeftRadius;
            this.topRightRadius = topRightRadius;
            this.bottomLeftRadius = bottomLeftRadius;
            this.bottomRightRadius = bottomRightRadius;
            refreshBackground();
        }
    }

    private void refreshBackground() {
        if (null != backgroundDrawable && null != strokeDrawable) {
            label.setInternalBackground(buildBackground());
        }
    }

    @Px
    private int getDefaultRadius() {
        return defaultRadius;
    }

    @Px
    private int getTopLeftRadius() {
        return topLeftRadius;
    }

    @Px
    private int getTopRightRadius() {
        return topRightRadius;
    }

    @Px
    private int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    @Px
    private int getBottomRightRadius() {
        return bottomRightRadius;
    }
}
