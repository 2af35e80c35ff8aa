/*
 * Draws one line of text centered over a GradientDrawable background. Builder gathers text, size,
 * color, stroke, corner radius, shape and bounds, and build() applies them through
 * GradientDrawable's own setters and the text fields. On each draw() the superclass paints the
 * background first, a fresh Paint is made from the current textSize and textColor, and drawText
 * places the string using getCenterX and getTextBaseline, which read the current bounds. Several
 * methods first ask PatchProxy whether to run a dispatched replacement instead of their own body.
 */
package com.sankuai.meituan.retail.common.widget.labeltext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Extends GradientDrawable so the fill, stroke, corners and shape come from the platform class,
 * and only the text layer is added here.
 */
public final class LabelCenterDrawable extends GradientDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;
    /**
     * textSize and textColor are read by createPaint on every draw, so a new value shows at the
     * next draw without rebuilding the drawable.
     */
    public float textSize;
    public int textColor;
    /**
     * Rebuilt by draw before each drawText call; drawText and getTextBaseline read it from here.
     */
    public Paint paint;

    static {
        Paladin.record(60068221464788098L);
    }

    /**
     * @param text 要显示的 title
     */
    private LabelCenterDrawable(String text) {
        super();
        this.text = text;
    }

    /**
     * 新建一个 LabelCenterDrawable Drawable
     *
     * @param orientation 渐变的方向
     * @param colors      渐变的颜色数组
     * @param text        要显示的 text
     */
    private LabelCenterDrawable(Orientation orientation, int[] colors, String text) {
        // super runs before the patch check, so the gradient is in place even when the rest of the
        // body is skipped.
        super(orientation, colors);
        Object[] objArr = {orientation, colors, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport returns true, PatchProxy.accessDispatch runs instead and the
        // body below is skipped; the later methods follow the same rule and return the dispatched
        // value.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db10467a770073ba7fe50e2dfcc76226", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db10467a770073ba7fe50e2dfcc76226");
            return;
        }
        this.text = text;
    }

    private void setTextSize(float f) {
        this.textSize = f;
    }

    private void setTextColor(int i) {
        this.textColor = i;
    }

    private String getText() {
        return this.text;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The background, stroke and corners are painted first so the text lands on top of them.
        super.draw(canvas);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A new Paint is built on every draw, so size or color changes apply at the next draw; a
        // dispatched patch may supply the Paint instead.
        this.paint = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "498588a081057188e68a221fb2305a80", 4611686018427387904L) ? (Paint) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "498588a081057188e68a221fb2305a80") : createPaint();
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0dc5471f37f111448d25dfb422a66221", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0dc5471f37f111448d25dfb422a66221");
        } else {
            // createPaint sets Align.CENTER, so the x passed here is the middle of the text, not
            // its left edge.
            canvas.drawText(this.text, getCenterX(), getTextBaseline(this.paint), this.paint);
        }
    }

    private float getTextBaseline(Paint paint2) {
        Object[] objArr = {paint2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a32c41f7770813486b190bca375d7f0", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a32c41f7770813486b190bca375d7f0")).floatValue();
        }
        Paint.FontMetrics fontMetrics = paint2.getFontMetrics();
        // Places the baseline so the midpoint between ascent and descent sits at half the height.
        // Example: height 40, ascent -30, descent 8 gives (20 - 8) + 38 / 2 = 31.
        return ((getBoundsHeight() / 2) - fontMetrics.descent) + ((fontMetrics.descent - fontMetrics.ascent) / 2.0f);
    }

    private int getBoundsHeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5b722bf9feb130dc6eeeb775ca0880a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5b722bf9feb130dc6eeeb775ca0880a")).intValue();
        }
        Rect bounds = getBounds();
        // Returns an int, so the halving in getTextBaseline is integer division: a height of 41
        // gives 20.
        return bounds.bottom - bounds.top;
    }

    private float getCenterX() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "489107768b192c2a2aec139bd48ac3f2", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "489107768b192c2a2aec139bd48ac3f2")).floatValue();
        }
        Rect bounds = getBounds();
        // Half the width, measured from x = 0 of the canvas and not from bounds.left; bounds from
        // 10 to 110 give 50.
        return (bounds.right - bounds.left) / 2.0f;
    }

    private Paint createPaint() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "498588a081057188e68a221fb2305a80", 4611686018427387904L)) {
            return (Paint) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "498588a081057188e68a221fb2305a80");
        }
        Paint paint2 = new Paint();
        paint2.setTextSize(this.textSize);
        paint2.setColor(this.textColor);
        // Anti-aliasing smooths the glyph edges, and CENTER alignment pairs with getCenterX.
        paint2.setAntiAlias(true);
        paint2.setTextAlign(Paint.Align.CENTER);
        return paint2;
    }

    /**
     * Static writer used by build(); it sets the field directly, so the Paint made at the next
     * draw picks it up.
     */
    public static void setTextSize(LabelCenterDrawable labelCenterDrawable, float f) {
        labelCenterDrawable.textSize = f;
    }

    /**
     * Source-only marker for the shape int passed to setShape; it is dropped at compile time and
     * declares no constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Shape {
    }

    /**
     * Each value left unset reaches build as zero: no stroke width, a corner radius of 0,
     * background color 0 (fully transparent) and empty bounds.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int backgroundColor;
        /**
         * Holds left, top, right and bottom in that order, as setBounds writes them and build
         * reads them.
         */
        public int[] bounds = new int[4];
        public int cornerRadius;
        /**
         * 0 is GradientDrawable.RECTANGLE.
         */
        public int shape = 0;
        public int strokeColor;
        public int strokeWidth;
        public String text;
        public int textColor;
        public float textSize;

        private Builder setText(String str) {
            this.text = str;
            return this;
        }

        private Builder setTextSize(float f) {
            this.textSize = f;
            return this;
        }

        private Builder setTextColor(int i) {
            this.textColor = i;
            return this;
        }

        /**
         * Takes the width first and then the color, the same order GradientDrawable.setStroke(int,
         * int) uses when build calls it.
         */
        public final Builder setStroke(int i, int i2) {
            this.strokeWidth = i;
            this.strokeColor = i2;
            return this;
        }

        private Builder setBackgroundColor(int i) {
            this.backgroundColor = i;
            return this;
        }

        private Builder setCornerRadius(int i) {
            this.cornerRadius = i;
            return this;
        }

        private Builder setShape(@Shape int i) {
            this.shape = i;
            return this;
        }

        public Builder setBounds(int i, int i2, int i3, int i4) {
            Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96ab140b9b802b8a58ef002ba56c95de", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96ab140b9b802b8a58ef002ba56c95de");
            }
            int[] iArr = this.bounds;
            iArr[0] = i;
            iArr[1] = i2;
            iArr[2] = i3;
            iArr[3] = i4;
            return this;
        }

        public final LabelCenterDrawable build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "184b41e59b28f8a9a3ed16eda9d2a2d1", 4611686018427387904L)) {
                return (LabelCenterDrawable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "184b41e59b28f8a9a3ed16eda9d2a2d1");
            }
            // The text-only constructor is used, so the fill is the solid backgroundColor set
            // below and not a gradient.
            LabelCenterDrawable labelCenterDrawable = new LabelCenterDrawable(this.text);
            LabelCenterDrawable.setTextSize(labelCenterDrawable, this.textSize);
            labelCenterDrawable.setStroke(this.strokeWidth, this.strokeColor);
            // GradientDrawable takes the radius as a float, so the stored int is cast.
            labelCenterDrawable.setCornerRadius((float) this.cornerRadius);
            labelCenterDrawable.setColor(this.backgroundColor);
            labelCenterDrawable.setShape(this.shape);
            labelCenterDrawable.setColor(this.backgroundColor);
            // These bounds decide where getCenterX and getTextBaseline put the text; left at zero
            // they form an empty rectangle and the baseline uses a height of 0.
            labelCenterDrawable.setBounds(this.bounds[0], this.bounds[1], this.bounds[2], this.bounds[3]);
            // Set last, yet it still takes effect because the Paint is only made at draw time.
            labelCenterDrawable.textColor = this.textColor;
            return labelCenterDrawable;
        }
    }
}
