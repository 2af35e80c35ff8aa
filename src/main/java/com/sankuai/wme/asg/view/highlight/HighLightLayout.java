/*
 * Draws a full-size dimming layer with holes cut where the regions lie, and can outline each hole.
 * onDraw builds one Path from the view bounds plus one subpath per region, with the shape chosen
 * by the region's type, and fills it with the color field. setRegion, setRegions and setShowBorder
 * request a redraw, while the colour, border and circal setters take effect on the next draw.
 */
package com.sankuai.wme.asg.view.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.sankuai.wme.asg.util.SLog;

import java.util.ArrayList;
import java.util.List;

public class HighLightLayout extends FrameLayout {

    public Path mPath = new Path();
    public List<RectRegion> mRegions = new ArrayList<>();
    /**
     * When true, rounded regions become pills whose corner radius is half their height, ignoring
     * rx and ry; a 200 by 80 rectangle gets radius 40.
     */
    public boolean circal = false;
    public boolean showBorder;
    public int borderWidth = 2;
    public int borderColor;

    public HighLightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        // onDraw resets the paint to the color field, so this colour is replaced on every draw.
        mPaint.setColor(0x88000000);
        // Without this, a FrameLayout skips onDraw and nothing is painted.
        setWillNotDraw(false);
    }


    public int color;

    public Paint mPaint = new Paint();

    @Override
    public void onDraw(Canvas canvas) {
        SLog.d("HighLightLayout onDraw: " + this.getWidth() + " * " + this.getHeight());
        mPath.reset();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        // The outer rectangle winds counter-clockwise and each hole winds clockwise. Under the
        // default winding fill rule, a hole's winding count is zero, so it stays unpainted. Where
        // two holes overlap, the count is nonzero again and that intersection gets filled.
        mPath.addRect(0, 0, this.getWidth(), getHeight(), Path.Direction.CCW);

        for (RectRegion mRegion : mRegions) {
            RectF rectF = mRegion.rectF;
            if (mRegion instanceof RoundRectRegion) {
                RoundRectRegion roundRectRegion = (RoundRectRegion) mRegion;
                SLog.d("rectF", rectF.toString() + "roundRectRegion.rx: " + roundRectRegion.rx);
                if (circal) {
                    mPath.addRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, Path.Direction.CW);
                } else {
                    mPath.addRoundRect(rectF, roundRectRegion.rx, roundRectRegion.ry, Path.Direction.CW);
                }
            } else if (mRegion instanceof CircleRegion) {
                CircleRegion circleRegion = (CircleRegion) mRegion;
                // Only the rectangle's centre is used, and the circle's size comes from radius
                // alone.
                float cx = (rectF.right + rectF.left) / 2;
                float cy = (rectF.bottom + rectF.top) / 2;
                mPath.addCircle(cx, cy, circleRegion.radius, Path.Direction.CW);

            } else if (mRegion instanceof OvalRegion) {
                mPath.addOval(rectF, Path.Direction.CW);
            } else {
                // A plain RectRegion, or any subtype not matched above, cuts a square-cornered
                // hole.
                mPath.addRect(rectF, Path.Direction.CW);

            }
        }
        canvas.drawPath(mPath, mPaint);

        if (showBorder) {
            for (RectRegion mRegion : mRegions) {
                RectF rectF = mRegion.rectF;
                // The cast assumes every region is a RoundRectRegion whenever borders are shown.
                RoundRectRegion roundRectRegion = (RoundRectRegion) mRegion;
                Paint paint = new Paint();
                Path path = new Path();
                if (circal) {
                    path.addRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, Path.Direction.CW);
                } else {
                    path.addRoundRect(rectF, roundRectRegion.rx, roundRectRegion.ry, Path.Direction.CW);
                }
                paint.setStrokeWidth(borderWidth);
                paint.setColor(borderColor);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
            }

        }
    }




    public void setRegion(@NonNull RectRegion rectRegion) {

        if (mRegions == null) {
            mRegions = new ArrayList<>();
        } else {
            mRegions.clear();
        }

        mRegions.add(rectRegion);
        invalidate();
    }

    public void setRegions(@NonNull List<RectRegion> mRegions) {
        // Keeps the caller's list itself, so later changes to that list appear on the next draw.
        this.mRegions = mRegions;
        invalidate();
    }


    @Override
    public void setBackgroundColor(int color) {
        SLog.d("color: " + color);
        // Does not set a real view background and does not invalidate.
        this.color = color;
        mPaint.setColor(color);
    }

    public void setCircal(Boolean circal) {
        this.circal = circal;
    }

    /**
     * 表示层间是否显示边框,如果显示 可通过 setBorderWidth() 和 setBorderColor() 分别设置交界处的边框宽以及颜色
     */
    public void setShowBorder(boolean show) {
        this.showBorder = show;
        invalidate();
    }

    /**
     * 设置挖洞边框的宽度
     */
    public void setBorderWidth(int width) {
        this.borderWidth = width;
    }

    /**
     * 设置边框的颜色
     */
    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        try {
            ViewParent parent = view.getParent();
            // Only direct children are laid out again, and any exception is logged rather than
            // thrown.
            if (parent == this) {
                super.updateViewLayout(view, params);
            }
        } catch (Exception e) {
            SLog.e(e);
        }
    }
}
