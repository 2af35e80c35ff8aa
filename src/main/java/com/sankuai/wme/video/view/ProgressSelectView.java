/*
 * Draws a horizontal row of status circles joined by dashed connector lines, one circle per entry
 * of the list given to setStatusList. The constructor reads colors and sizes from styled
 * attributes into four paints and three size fields. onMeasure sizes the view from the list
 * length, and onDraw paints the connectors first and the circles second, so the rings sit on top
 * of line ends. setStatusList triggers a new layout. Measuring and drawing derive every position
 * from the same padding getters, outerDiameter and lineLength.
 */
package com.sankuai.wme.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class ProgressSelectView extends View {

    /**
     * Values expected in statusList. Finished draws a selected ring plus a filled dot, and current
     * draws only the selected ring. Pending, like any unrecognized value, draws a ring in the
     * unselected color.
     */
    public static final int STATUS_FINISHED = 0;
    public static final int STATUS_CURRENT = 1;
    public static final int STATUS_PENDING = 2;

    /**
     * Lower bound, in pixels, applied to every side by the overridden padding getters, so circles
     * keep a margin from the view edges even with zero padding.
     */
    private static final int MIN_PADDING = 5;

    public static ChangeQuickRedirect quickRedirect;
    /**
     * 画笔 未选中的画笔
     */
    private Paint unselectedPaint;
    /**
     * 画笔 选中的画笔——空心的圆
     */
    private Paint selectedStrokePaint;
    /**
     * 画笔 选中的画笔 实心的圆
     */
    private Paint selectedFillPaint;
    /**
     * 画笔 虚点线的画笔
     */
    private Paint dottedLinePaint;

    /**
     * Pixel sizes read from attributes. outerDiameter is a ring's full width and also the content
     * height. innerRadius is the filled dot's radius, and lineLength is the gap between
     * neighboring rings that each connector spans.
     */
    private float outerDiameter = 0;
    private float innerRadius = 0;
    private float lineLength = 0;

    /**
     * Reused across draws; drawConnectors resets it each time before adding segments.
     */
    private Path linePath;
    @Nullable
    private List<Integer> statusList;

    static {
        b.a("94f6d3c6f5fa62d2fff222c88e17843f");
    }

    /**
     * Delegates to the three-argument constructor, which performs all setup; the patch check here
     * runs only after that setup has finished.
     */
    public ProgressSelectView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "268e58339c5f5c20d71de1a9a0fdfbeb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "268e58339c5f5c20d71de1a9a0fdfbeb");
            return;
        }
    }

    public ProgressSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "bfdd5bd116300fa54fb6f76f6410d11f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "bfdd5bd116300fa54fb6f76f6410d11f");
            return;
        }
    }

    public ProgressSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, quickRedirect, false, "d12d062a3345d5ad47cbc11b1eff0eb2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, quickRedirect, false, "d12d062a3345d5ad47cbc11b1eff0eb2");
            return;
        }

        linePath = new Path();

        // 获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.unSelectStrokeColor, R.attr.selectStrokeColor,
                R.attr.dottedLineColor, R.attr.dottedLineLength, R.attr.circleStrokeWidth,
                R.attr.dottedLineSpace, R.attr.dottedLineStrokeWidth, R.attr.outerDiameter, R.attr.innerRadius,
                R.attr.dottedLineWidth}, defStyleAttr, defStyleAttr);
        // The indices passed to getColor and getDimension are positions in the attribute array
        // above, not attribute ids. For example, 9 is dottedLineWidth and 3 is dottedLineLength,
        // so reordering that array means updating every index.
        int unSelectedColor = ta.getColor(0, getResources().getColor(R.color.colorUnSelectStroke));
        int selectedColor = ta.getColor(1, getResources().getColor(R.color.colorSelectedStroke));
        int dottedLineColor = ta.getColor(2, getResources().getColor(R.color.colorDottedStroke));
        float dottedLineWidth = ta.getDimension(9, 9.0f);
        float circleStrokeWidth = ta.getDimension(4, 1.0f);
        float dottedLineSpace = ta.getDimension(5, 9.0f);
        // The connector stroke is clamped to at least 1 pixel, so a zero or negative attribute
        // still yields a visible line.
        float dottedLineStrokeWidth = Math.max(1f, ta.getDimension(6, 1f));
        outerDiameter = ta.getDimension(7, 26.0f);
        innerRadius = ta.getDimension(8, 7.0f);
        lineLength = ta.getDimension(3, 42.0f);
        // Once recycled, ta must not be read again; every value needed later has already been
        // copied into locals or fields.
        ta.recycle();

        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setStyle(Paint.Style.STROKE);
        unselectedPaint.setColor(unSelectedColor);
        unselectedPaint.setStrokeWidth(circleStrokeWidth);

        selectedStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedStrokePaint.setStyle(Paint.Style.STROKE);
        selectedStrokePaint.setColor(selectedColor);
        selectedStrokePaint.setStrokeWidth(circleStrokeWidth);

        selectedFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedFillPaint.setStyle(Paint.Style.FILL);
        selectedFillPaint.setColor(selectedColor);


        dottedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dottedLinePaint.setStyle(Paint.Style.STROKE);
        dottedLinePaint.setStrokeWidth(dottedLineStrokeWidth);
        dottedLinePaint.setColor(dottedLineColor);
        // The six intervals alternate on and off lengths, starting with an on length of 0. Each
        // connector therefore begins with a dottedLineSpace gap, then a dottedLineWidth dash,
        // another gap and dash, and a zero gap before the pattern repeats.
        dottedLinePaint.setPathEffect(new DashPathEffect(
                new float[]{0, dottedLineSpace, dottedLineWidth, dottedLineSpace, dottedLineWidth, 0}, 0));

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, quickRedirect, false, "a9257a800949b5a9b6a3dd45a3e24cba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, quickRedirect, false, "a9257a800949b5a9b6a3dd45a3e24cba");
            return;
        }

        // The parent's result is overwritten by setMeasuredDimension below, so the incoming
        // measure specs do not limit the final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int preferredWidth = getPaddingLeft() + getPaddingRight();
        int preferredHeight = getPaddingTop() + getPaddingBottom();

        // Width covers size rings and size minus one connectors. With the default dimensions and
        // three entries, that is 3*26 + 2*42 = 162, plus at least 5 + 5 padding, giving 172.
        // Height is padding plus 26. A null or empty list leaves only the padding, at least 10 by
        // 10.
        if (statusList != null && statusList.size() > 0) {
            int size = statusList.size();
            preferredWidth = (int) (preferredWidth + (size * outerDiameter + (size - 1) * lineLength));
            preferredHeight = (int) (preferredHeight + outerDiameter);
        }

        setMeasuredDimension(preferredWidth, preferredHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, quickRedirect, false, "b84357f8f34719dafa5d8befb7cc1a5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, quickRedirect, false, "b84357f8f34719dafa5d8befb7cc1a5a");
            return;
        }

        super.onDraw(canvas);

        // draw the dotted lines
        drawConnectors(canvas);

        // draw the status circles
        drawStatuses(canvas);
    }

    private void drawStatuses(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, quickRedirect, false, "ac377f0a5a92d9640850b78dda6d460c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, quickRedirect, false, "ac377f0a5a92d9640850b78dda6d460c");
            return;
        }

        if (statusList != null && statusList.size() > 0) {
            for (int i = 0; i < statusList.size(); i++) {
                // The center skips i rings and i connectors, then adds half a ring. With defaults,
                // left padding 5 and i = 1, that gives 5 + 26 + 42 + 13 = 86. The y value is half
                // the measured height, the same line drawConnectors uses.
                float cx = getPaddingLeft() + outerDiameter * i + i * lineLength + outerDiameter / 2f;
                int cy = getMeasuredHeight() / 2;
                // The Integer entry is unboxed for the switch, so a null element throws a
                // NullPointerException during drawing.
                switch (statusList.get(i)) {
                    case STATUS_FINISHED:
                        canvas.drawCircle(cx, cy, outerDiameter / 2f, selectedStrokePaint);
                        canvas.drawCircle(cx, cy, innerRadius, selectedFillPaint);
                        break;
                    case STATUS_CURRENT:
                        canvas.drawCircle(cx, cy, outerDiameter / 2f, selectedStrokePaint);
                        break;
                    case STATUS_PENDING:
                    default:
                        canvas.drawCircle(cx, cy, outerDiameter / 2f, unselectedPaint);
                        break;
                }
            }
        }
    }

    private void drawConnectors(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, quickRedirect, false, "ea8caa1475f01cdfa1c4aa8bb8fbea5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, quickRedirect, false, "ea8caa1475f01cdfa1c4aa8bb8fbea5b");
            return;
        }
        linePath.reset();

        int lineY = getMeasuredHeight() / 2;
        if (statusList != null && statusList.size() > 0) {
            for (int i = 0; i < statusList.size() - 1; i++) {
                // Connector i runs from the right edge of ring i to the left edge of ring i+1. For
                // i = 0 with defaults, it spans x 31 to 73. The loop stops at size minus one, so a
                // single entry draws no connector.
                float startX = getPaddingLeft() + (i + 1) * outerDiameter + i * lineLength;
                float endX = startX + lineLength;
                linePath.moveTo(startX, lineY);
                linePath.lineTo(endX, lineY);
            }
        }

        // Drawn even when no segment was added, in which case nothing appears.
        canvas.drawPath(linePath, dottedLinePaint);
    }

    public void setStatusList(@Nullable List<Integer> statusList) {
        if (PatchProxy.isSupport(new Object[]{statusList}, this, quickRedirect, false, "6d7e6e0414af8109453695fea6bed826", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{statusList}, this, quickRedirect, false, "6d7e6e0414af8109453695fea6bed826");
            return;
        }
        // Only the reference is kept, so later edits to the caller's list are read on the next
        // measure or draw. requestLayout makes onMeasure recompute the width for the new count.
        this.statusList = statusList;
        requestLayout();
    }

    @Override
    public int getPaddingLeft() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3f822821dedcba68db232e8ebf62f5ca", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3f822821dedcba68db232e8ebf62f5ca");
        }
        // Each padding getter raises its side to MIN_PADDING. Because onMeasure, drawStatuses and
        // drawConnectors all call these overrides, size and drawing offsets stay in agreement.
        return Math.max(super.getPaddingLeft(), MIN_PADDING);
    }

    @Override
    public int getPaddingRight() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9af3b4fdb3331ffe1c8bbcc8f648b323", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9af3b4fdb3331ffe1c8bbcc8f648b323");
        }
        return Math.max(super.getPaddingRight(), MIN_PADDING);
    }

    @Override
    public int getPaddingTop() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2f31f44b5c204eb5c555ec73df63fcff", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2f31f44b5c204eb5c555ec73df63fcff");
        }
        return Math.max(super.getPaddingTop(), MIN_PADDING);
    }

    @Override
    public int getPaddingBottom() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b00acb802fac097f9810fda22544c375", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b00acb802fac097f9810fda22544c375");
        }
        return Math.max(super.getPaddingBottom(), MIN_PADDING);
    }
}
