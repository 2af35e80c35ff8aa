package com.meituan.android.recce.views.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.yoga.YogaConstants;

import java.util.Arrays;

/**
 * Background of a Recce view: a color filled inside (per-corner) rounded borders, with border
 * widths, colors and a solid/dotted/dashed style. Width/color slots follow Spacing indices
 * (0 left, 1 top, 2 right, 3 bottom, 4 start, 5 end, 8 all); radius slots follow
 * BorderRadiusLocation, with setRadius(float) setting the radius of all corners.
 */
public class RecceViewBackgroundDrawable extends Drawable {

    public enum BorderRadiusLocation {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT,
        TOP_START,
        TOP_END,
        BOTTOM_START,
        BOTTOM_END
    }

    private static final int ALL = 8;

    private final Context mContext;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mBorderWidth = newUndefinedArray(9);
    private final float[] mBorderRGB = newUndefinedArray(9);
    private final float[] mBorderAlpha = newUndefinedArray(9);
    private @Nullable float[] mBorderCornerRadii;
    private float mBorderRadius = YogaConstants.UNDEFINED;
    private @Nullable String mBorderStyle;
    private int mColor = Color.TRANSPARENT;
    private int mAlpha = 255;
    private int mLayoutDirection = View.LAYOUT_DIRECTION_LTR;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RecceViewBackgroundDrawable(Context context) {
        mContext = context;
    }

    private static float[] newUndefinedArray(int size) {
        float[] array = new float[size];
        Arrays.fill(array, YogaConstants.UNDEFINED);
        return array;
    }

    public void setColor(int color) {
        mColor = color;
        invalidateSelf();
    }

    public int getColor() {
        return mColor;
    }

    public void setBorderWidth(int position, float width) {
        if (Float.compare(mBorderWidth[position], width) != 0) {
            mBorderWidth[position] = width;
            invalidateSelf();
        }
    }

    public void setBorderColor(int position, float rgb, float alpha) {
        mBorderRGB[position] = rgb;
        mBorderAlpha[position] = alpha;
        invalidateSelf();
    }

    public void setBorderStyle(@Nullable String style) {
        mBorderStyle = style;
        invalidateSelf();
    }

    public void setRadius(float radius) {
        if (Float.compare(mBorderRadius, radius) != 0) {
            mBorderRadius = radius;
            invalidateSelf();
        }
    }

    public void setRadius(float radius, int position) {
        if (mBorderCornerRadii == null) {
            mBorderCornerRadii = newUndefinedArray(BorderRadiusLocation.values().length);
        }
        if (Float.compare(mBorderCornerRadii[position], radius) != 0) {
            mBorderCornerRadii[position] = radius;
            invalidateSelf();
        }
    }

    public float getFullBorderRadius() {
        return YogaConstants.isUndefined(mBorderRadius) ? 0 : mBorderRadius;
    }

    public float getBorderRadius(BorderRadiusLocation location) {
        return getBorderRadiusOrDefaultTo(YogaConstants.UNDEFINED, location);
    }

    public float getBorderRadiusOrDefaultTo(float defaultValue, BorderRadiusLocation location) {
        if (mBorderCornerRadii == null) {
            return defaultValue;
        }
        float radius = mBorderCornerRadii[location.ordinal()];
        return YogaConstants.isUndefined(radius) ? defaultValue : radius;
    }

    public boolean setResolvedLayoutDirection(int layoutDirection) {
        if (mLayoutDirection != layoutDirection) {
            mLayoutDirection = layoutDirection;
            invalidateSelf();
            return true;
        }
        return false;
    }

    private float cornerRadius(BorderRadiusLocation physical, BorderRadiusLocation start, BorderRadiusLocation end,
                               boolean isLeft) {
        float defaultRadius = YogaConstants.isUndefined(mBorderRadius) ? 0 : mBorderRadius;
        boolean rtl = mLayoutDirection == View.LAYOUT_DIRECTION_RTL;
        BorderRadiusLocation logical = (isLeft != rtl) ? start : end;
        float radius = getBorderRadius(logical);
        if (YogaConstants.isUndefined(radius)) {
            radius = getBorderRadiusOrDefaultTo(defaultRadius, physical);
        }
        return radius;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    /** Width of one border edge: the edge's own value, else the width of all edges, else 0. */
    private float borderWidthOrDefault(int position) {
        float width = mBorderWidth[position];
        if (YogaConstants.isUndefined(width)) {
            width = mBorderWidth[ALL];
        }
        return YogaConstants.isUndefined(width) ? 0 : width;
    }

    /** Border widths as left/top/right/bottom insets; start/end widths follow the layout direction. */
    public RectF getDirectionAwareBorderInsets() {
        float left = borderWidthOrDefault(0);
        float top = borderWidthOrDefault(1);
        float right = borderWidthOrDefault(2);
        float bottom = borderWidthOrDefault(3);
        boolean rtl = mLayoutDirection == View.LAYOUT_DIRECTION_RTL;
        float start = mBorderWidth[4];
        float end = mBorderWidth[5];
        float directionLeft = rtl ? end : start;
        float directionRight = rtl ? start : end;
        if (!YogaConstants.isUndefined(directionLeft)) {
            left = directionLeft;
        }
        if (!YogaConstants.isUndefined(directionRight)) {
            right = directionRight;
        }
        return new RectF(left, top, right, bottom);
    }

    private float fullBorderWidth() {
        float width = mBorderWidth[ALL];
        return YogaConstants.isUndefined(width) ? 0 : width;
    }

    private int fullBorderColor() {
        float rgb = mBorderRGB[ALL];
        float alpha = mBorderAlpha[ALL];
        if (YogaConstants.isUndefined(rgb) || YogaConstants.isUndefined(alpha)) {
            return Color.BLACK;
        }
        return ((int) alpha << 24) | ((int) rgb & 0x00FFFFFF);
    }

    private static int withAlpha(int color, int alpha) {
        if (alpha == 255) {
            return color;
        }
        int colorAlpha = color >>> 24;
        return (color & 0x00FFFFFF) | ((colorAlpha * (alpha + (alpha >> 7)) >> 8) << 24);
    }

    private @Nullable PathEffect borderPathEffect(float borderWidth) {
        if ("dotted".equals(mBorderStyle)) {
            return new DashPathEffect(new float[]{borderWidth, borderWidth, borderWidth, borderWidth}, 0);
        } else if ("dashed".equals(mBorderStyle)) {
            return new DashPathEffect(new float[]{borderWidth * 3, borderWidth * 3, borderWidth * 3, borderWidth * 3}, 0);
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float topLeft = cornerRadius(BorderRadiusLocation.TOP_LEFT, BorderRadiusLocation.TOP_START, BorderRadiusLocation.TOP_END, true);
        float topRight = cornerRadius(BorderRadiusLocation.TOP_RIGHT, BorderRadiusLocation.TOP_START, BorderRadiusLocation.TOP_END, false);
        float bottomRight = cornerRadius(BorderRadiusLocation.BOTTOM_RIGHT, BorderRadiusLocation.BOTTOM_START, BorderRadiusLocation.BOTTOM_END, false);
        float bottomLeft = cornerRadius(BorderRadiusLocation.BOTTOM_LEFT, BorderRadiusLocation.BOTTOM_START, BorderRadiusLocation.BOTTOM_END, true);
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};

        int color = withAlpha(mColor, mAlpha);
        if (Color.alpha(color) != 0) {
            mPath.reset();
            mRect.set(bounds);
            mPath.addRoundRect(mRect, radii, Path.Direction.CW);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(color);
            canvas.drawPath(mPath, mPaint);
        }

        float borderWidth = fullBorderWidth();
        if (borderWidth > 0) {
            float inset = borderWidth / 2f;
            mRect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
            float[] innerRadii = new float[radii.length];
            for (int i = 0; i < radii.length; i++) {
                innerRadii[i] = Math.max(radii[i] - inset, 0);
            }
            mPath.reset();
            mPath.addRoundRect(mRect, innerRadii, Path.Direction.CW);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(borderWidth);
            mPaint.setPathEffect(borderPathEffect(borderWidth));
            mPaint.setColor(withAlpha(fullBorderColor(), mAlpha));
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != mAlpha) {
            mAlpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        int alpha = Color.alpha(withAlpha(mColor, mAlpha));
        if (alpha == 255) {
            return PixelFormat.OPAQUE;
        } else if (alpha > 0) {
            return PixelFormat.TRANSLUCENT;
        }
        return PixelFormat.TRANSPARENT;
    }
}
