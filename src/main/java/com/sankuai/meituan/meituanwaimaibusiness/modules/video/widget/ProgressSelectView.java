/*
 * Draws a horizontal step indicator: one circle per entry in a status list, joined by dashed
 * lines. The constructor builds four paints from XML attributes; `setStatusList` stores the list
 * and requests a new layout. `onMeasure` sizes the view from the number of steps, and `onDraw`
 * paints the connecting lines and then the circles. Drawing and measuring share one spacing rule,
 * so the line ends meet the circle edges. Padding getters are overridden so every side has at
 * least `MIN_PADDING` pixels. Each method first defers to `PatchProxy` when a redirect exists.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

/**
 * desc: 步骤指示器
 */

public class ProgressSelectView extends View {

    /**
     * Values expected in `statusList`. Done steps get a ring plus a filled dot, the active step
     * gets a ring in the selected color, and any other value is drawn as idle.
     */
    public static final int STATE_DONE = 0, STATE_ACTIVE = 1, STATE_IDLE = 2;

    /**
     * One entry per step, left to right; null or empty draws nothing and measures to padding only.
     */
    @Nullable
    private List<Integer> statusList;

    /**
     * 外圈的直径
     */
    private float outerDiameter;

    /**
     * 实心圆的半径
     */
    private float innerRadius;

    /**
     * 虚线的长度
     */
    private float dottedLineLength;

    /**
     * Single path reused for all connecting segments and rebuilt on each draw.
     */
    private Path dottedPath;

    /**
     * 绘制未选中时的空心圆
     */
    private Paint unSelectStrokePaint;

    /**
     * 绘制选中时的空心圆
     */
    private Paint selectStrokePaint;

    /**
     * 绘制已完成的实心圆
     */
    private Paint selectFillPaint;

    /**
     * 绘制虚线
     */
    private Paint dottedLinePaint;

    /**
     * Lower bound in pixels for every padding side, applied by the getters at the end of the
     * class.
     */
    private static final int MIN_PADDING = 5;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Chains through the two-argument constructor to the full one; the redirect check here runs
     * after that chain completes.
     */
    public ProgressSelectView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b4a135e999cc10f7eb81d3d4ef33113f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b4a135e999cc10f7eb81d3d4ef33113f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ProgressSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "208059141ebb0614f13b49e9ec8e095a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "208059141ebb0614f13b49e9ec8e095a", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ProgressSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d686645b9491968ea3eb060a6cde2b6b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d686645b9491968ea3eb060a6cde2b6b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        outerDiameter = 0f;
        innerRadius = 0f;
        dottedLineLength = 0F;
        dottedPath = new Path();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressSelectView, defStyleAttr, defStyleAttr);
        int unSelectStrokeColor = typedArray.getColor(R.styleable.ProgressSelectView_unSelectStrokeColor,
                getResources().getColor(R.color.colorUnSelectStroke));
        int selectStrokeColor = typedArray.getColor(R.styleable.ProgressSelectView_selectStrokeColor,
                getResources().getColor(R.color.colorSelectedStroke));
        int dottedLineColor = typedArray.getColor(R.styleable.ProgressSelectView_dottedLineColor,
                getResources().getColor(R.color.colorDottedStroke));
        // Fallback dimensions here and below are raw pixel counts, not dp, since `getDimension`
        // returns the default unchanged.
        float dottedLineWidth = typedArray.getDimension(R.styleable.ProgressSelectView_dottedLineWidth,
                9f);
        float circleStrokeWidth = typedArray.getDimension(R.styleable.ProgressSelectView_circleStrokeWidth,
                1.f);
        float dottedLineSpace = typedArray.getDimension(R.styleable.ProgressSelectView_dottedLineSpace,
                9F);
        float dottedLineStrokeWidth = typedArray.getDimension(R.styleable.ProgressSelectView_dottedLineStrokeWidth,
                1f);
        // Keeps the dashed stroke at least one pixel wide, even if the attribute gives a smaller
        // value.
        dottedLineStrokeWidth = Math.max(1f, dottedLineStrokeWidth);

        outerDiameter = typedArray.getDimension(R.styleable.ProgressSelectView_outerDiameter, 26f);
        innerRadius = typedArray.getDimension(R.styleable.ProgressSelectView_innerRadius, 7f);
        dottedLineLength = typedArray.getDimension(R.styleable.ProgressSelectView_dottedLineLength, 42F);
        typedArray.recycle();

        unSelectStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unSelectStrokePaint.setStyle(Paint.Style.STROKE);
        unSelectStrokePaint.setColor(unSelectStrokeColor);
        unSelectStrokePaint.setStrokeWidth(circleStrokeWidth);

        selectStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectStrokePaint.setStyle(Paint.Style.STROKE);
        selectStrokePaint.setColor(selectStrokeColor);
        selectStrokePaint.setStrokeWidth(circleStrokeWidth);

        selectFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectFillPaint.setStyle(Paint.Style.FILL);
        selectFillPaint.setColor(selectStrokeColor);

        dottedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dottedLinePaint.setStyle(Paint.Style.STROKE);
        dottedLinePaint.setStrokeWidth(dottedLineStrokeWidth);
        dottedLinePaint.setColor(dottedLineColor);

        // On/off intervals: 0 on, space off, width on, space off, width on, 0 off. This gives a
        // repeating gap–dash–gap–dash pattern. With the defaults of 9 and 9, a 42-pixel line gets
        // gap 9, dash 9, gap 9, dash 9, then 6 pixels of gap.
        dottedLinePaint.setPathEffect(new DashPathEffect(new float[]{0, dottedLineSpace, dottedLineWidth,
                dottedLineSpace, dottedLineWidth, 0}, 0));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "37d9da472201f6e4e336026fba703182", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "37d9da472201f6e4e336026fba703182", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The parent's measure result is overwritten below; this view always takes its content
            // size regardless of the measure specs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // 计算View宽度
            int paddingWidth = getPaddingLeft() + getPaddingRight();
            int paddingHeight = getPaddingTop() + getPaddingBottom();
            // Width is n circle diameters plus n−1 connecting lines; height is one diameter plus
            // vertical padding.
            if (statusList != null && statusList.size() > 0) {
                int totalCount = statusList.size();
                float totalCircleWidth = totalCount * outerDiameter;
                float dottedWidth = (totalCount - 1) * dottedLineLength;
                // Compound assignment truncates the float sum to int. With three steps and the
                // defaults, the width is 5+5+78+84 = 172 and the height is 10+26 = 36.
                paddingWidth += (totalCircleWidth + dottedWidth);
                paddingHeight += outerDiameter;
            }
            setMeasuredDimension(paddingWidth, paddingHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "58fd2898eeb894a7f16181d39cec449b", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "58fd2898eeb894a7f16181d39cec449b", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        // Lines are drawn first so the circles paint over their ends.
        drawDottedLine(canvas);
        drawStatusCircles(canvas);
    }

    private void drawStatusCircles(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "141600019897fa4926179444c630a5a1", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "141600019897fa4926179444c630a5a1", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        if (statusList != null && statusList.size() > 0) {
            for (int i = 0; i < statusList.size(); i++) {
                float radius = outerDiameter / 2;
                // Centres are spaced one diameter plus one line apart. With the defaults, step 1
                // has its centre at 5+26+42+13 = 86 and spans 73 to 99.
                float cx = getPaddingLeft() + i * outerDiameter + (i * dottedLineLength) + radius;
                // Integer division of the measured height, matching the `y` used for the lines, so
                // circles and lines stay on the same row.
                float cy = getMeasuredHeight() / 2;
                // Unboxes each entry, so a null element throws a `NullPointerException`.
                switch (statusList.get(i)) {
                    case STATE_DONE:
                        canvas.drawCircle(cx, cy, radius, selectStrokePaint);
                        // A done step adds a filled dot of `innerRadius` inside its ring, in the
                        // same selected color.
                        canvas.drawCircle(cx, cy, innerRadius, selectFillPaint);
                        break;
                    case STATE_ACTIVE:
                        canvas.drawCircle(cx, cy, radius, selectStrokePaint);
                        break;
                    // Covers `STATE_IDLE` and any value outside the three constants.
                    default:
                        canvas.drawCircle(cx, cy, radius, unSelectStrokePaint);
                }
            }
        }
    }

    private void drawDottedLine(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "d4f323e04465feaab21e44ff37476b13", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "d4f323e04465feaab21e44ff37476b13", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // Clears the previous frame's segments; without this, segments would pile up on every
        // redraw.
        dottedPath.reset();
        int y = getMeasuredHeight() / 2;
        if (statusList != null && statusList.size() > 0) {
            // Stops one short of the count, so n steps get n−1 lines and a single step gets none.
            for (int i = 0; i < statusList.size() - 1; i++) {
                // Segment i starts at the right edge of circle i. With the defaults, segment 0
                // runs from 31 to 73 and segment 1 from 99 to 141, meeting the circle edges.
                float start = getPaddingLeft() + (i + 1) * outerDiameter + (i * dottedLineLength);
                dottedPath.moveTo(getPaddingLeft() + (i + 1) * outerDiameter + (i * dottedLineLength), y);
                dottedPath.lineTo(start + dottedLineLength, y);
            }
        }
        // Draws every segment in one call; with no segments, the path is empty and nothing
        // appears.
        canvas.drawPath(dottedPath, dottedLinePaint);
    }

    public void setStatusList(@Nullable List<Integer> statusList) {
        if (PatchProxy.isSupport(new Object[]{statusList}, this, changeQuickRedirect, false, "9b1dc4578f71819151882727fd376e63", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statusList}, this, changeQuickRedirect, false, "9b1dc4578f71819151882727fd376e63", new Class[]{List.class}, Void.TYPE);
        } else {
            // Keeps the caller's list itself. Later edits to it show only on the next measure or
            // draw, and a changed count is not re-measured until layout is requested again.
            this.statusList = statusList;
            // The view's size depends on the number of steps, so a new layout is requested rather
            // than just a redraw.
            requestLayout();
        }
    }

    @Override
    public int getPaddingLeft() {
        // Raises the left padding to at least `MIN_PADDING`. Measuring and the x positions in both
        // draw methods read this value, so they stay consistent.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2caef1d91e936166b5149f2baf38aef7", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2caef1d91e936166b5149f2baf38aef7", new Class[0], Integer.TYPE)).intValue() : Math.max(super.getPaddingLeft(), MIN_PADDING);
    }

    @Override
    public int getPaddingRight() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea600eb358db9d6e4e821f10abd10639", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea600eb358db9d6e4e821f10abd10639", new Class[0], Integer.TYPE)).intValue() : Math.max(super.getPaddingRight(), MIN_PADDING);
    }

    @Override
    public int getPaddingTop() {
        // Top and bottom minimums affect only the measured height; vertical drawing is centred on
        // the whole measured height.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a5bac8ca70ee6f00444d734bc8b6997", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a5bac8ca70ee6f00444d734bc8b6997", new Class[0], Integer.TYPE)).intValue() : Math.max(super.getPaddingTop(), MIN_PADDING);
    }

    @Override
    public int getPaddingBottom() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ad3bd8392fb600c002698f2f96fa640", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ad3bd8392fb600c002698f2f96fa640", new Class[0], Integer.TYPE)).intValue() : Math.max(super.getPaddingBottom(), MIN_PADDING);
    }
}
