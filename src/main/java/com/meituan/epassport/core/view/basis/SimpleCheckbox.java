/*
 * Draws a square checkbox by hand: a stroked border with rounded corners from API 21 on, plus a
 * two-segment tick when checked. Each constructor reads the color, stroke width and corner radius
 * from XML attributes into fields, then builds one shared Paint, a reusable Path and three tick
 * Points. onLayout copies the measured size into fields and places the tick points proportionally
 * within it, and onDraw draws the border and then the tick from those fields. The checked state
 * changes only through setChecked or toggle, and each change requests a redraw.
 */
package com.meituan.epassport.core.view.basis;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SimpleCheckbox extends View implements Checkable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("3a709b871e26af6691fa0b24b76adeeb");
    }

    /**
     * Fallback color for the border and tick when checkbox_color is not set in XML.
     */
    private static final int COLOR_BOARDER = Color.parseColor("#666666");

    /**
     * Measured width and height from the last layout pass, in pixels; they stay zero until
     * onLayout runs, and the border rectangle and tick points are computed from them.
     */
    private int defaultWidth;
    private int defaultHeight;
    /**
     * Stroke width in pixels, used by the tick as well as the border because both are drawn with
     * borderPaint.
     */
    private int defaultLineWidth;
    private int defaultColor;
    /**
     * Corner radius in pixels for both axes of the rounded border; below API 21 a plain rectangle
     * is drawn and this value is not used.
     */
    private int defaultRoundWidth;
    /**
     * Read by onDraw to decide whether the tick is drawn on top of the border.
     */
    private boolean checked;
    private android.graphics.Paint borderPaint;

    /**
     * Start, corner and end of the tick in view pixels; allocated once in initAttrs and given
     * coordinates on every layout.
     */
    private Point[] tickPoints;
    /**
     * Kept as a field so each draw reuses one Path instead of allocating a new one.
     */
    private Path tickPath;

    public SimpleCheckbox(Context context) {
        super(context);
        // In each method that opens with this check, a supported call is handed to accessDispatch
        // and the rest of the body is skipped; here that skips initAttrs, leaving the paint, path
        // and tick points unassigned.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "aab9e4f52b044c11acd9bc390160a7a6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "aab9e4f52b044c11acd9bc390160a7a6");
            return;
        }
        initAttrs(null);
    }


    public SimpleCheckbox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a119711bbeb16141746ceb94fdc9837a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a119711bbeb16141746ceb94fdc9837a");
            return;
        }
        initAttrs(attrs);
    }


    public SimpleCheckbox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "dab86d966625584b0250989315639a39", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "dab86d966625584b0250989315639a39");
            return;
        }
        initAttrs(attrs);
    }

    @TargetApi(21)
    public SimpleCheckbox(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "1d24c5de31f7a283fda2263e3689c7ed", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "1d24c5de31f7a283fda2263e3689c7ed");
            return;
        }
        initAttrs(attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // This stores the flag and requests a redraw so the view shows the new state.
        this.checked = checked;
        invalidate();
    }

    @Override
    public void toggle() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "792094f35b2217651b2dca88d0f9a439", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "792094f35b2217651b2dca88d0f9a439");
            return;
        }
        // setChecked requests the redraw.
        setChecked(!isChecked());
    }

    /**
     * Must run after initAttrs has read defaultColor and defaultLineWidth, because it copies them
     * into the paint; later writes to those fields do not reach borderPaint.
     */
    private void initPaint() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "cb7de3f764132e8c0dc456e910b13d58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "cb7de3f764132e8c0dc456e910b13d58");
            return;
        }
        borderPaint = new android.graphics.Paint();
        borderPaint.setColor(defaultColor);
        borderPaint.setStrokeWidth(defaultLineWidth);
        // STROKE style makes the rectangle calls outline the border only and makes drawPath draw
        // the tick as lines rather than a filled shape.
        borderPaint.setStyle(android.graphics.Paint.Style.STROKE);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "7a15e1ae6d94f7d217332ec39b96b02a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "7a15e1ae6d94f7d217332ec39b96b02a");
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // The size is read again on every layout so the border and tick follow size changes.
        defaultWidth = getMeasuredWidth();
        defaultHeight = getMeasuredHeight();

        // tick points are placed on a 30x30 grid scaled to the view size
        tickPoints[0].x = Math.round(defaultWidth / 30f * 5f);
        tickPoints[0].y = Math.round(defaultHeight / 30f * 14f);

        // Worked example for a 60x60 view: the points come to (10, 28), (24, 46) and (50, 14), so
        // the tick drops to the lower left and then rises to the upper right.
        tickPoints[1].x = Math.round(defaultWidth / 30f * 12f);
        tickPoints[1].y = Math.round(defaultHeight / 30f * 23f);

        tickPoints[2].x = Math.round(defaultWidth / 30f * 25f);
        tickPoints[2].y = Math.round(defaultHeight / 30f * 7f);
    }

    private void initAttrs(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, "0f715ec992f95b3bbd7ad34deb19e601", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, "0f715ec992f95b3bbd7ad34deb19e601");
            return;
        }
        // With no attrs, the default color, stroke width and corner radius below are used.
        // The getColor and getDimensionPixelSize indices below follow the order of this attribute
        // array.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.checkbox_color, R.attr.checkbox_line_width, R.attr.checkbox_round_width});
        defaultColor = typedArray.getColor(0, COLOR_BOARDER);
        defaultLineWidth = typedArray.getDimensionPixelSize(1, ViewUtils.dp2px(getContext(), 1f));
        defaultRoundWidth = typedArray.getDimensionPixelSize(2, ViewUtils.dp2px(getContext(), 2f));
        // Returns the TypedArray to the framework; it must not be read after this call, so every
        // value is copied into a field first.
        typedArray.recycle();

        // The points exist from construction so onLayout can assign their coordinates directly;
        // they stay at (0, 0) until the first layout.
        tickPoints = new Point[3];
        tickPoints[0] = new Point();
        tickPoints[1] = new Point();
        tickPoints[2] = new Point();

        tickPath = new Path();
        initPaint();
    }

    private void drawBorder(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "bc5c2b167ed9283fb26c81a43ec9378e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "bc5c2b167ed9283fb26c81a43ec9378e");
            return;
        }
        // A stroke is centred on its path, so the rectangle is pulled in by half the stroke plus
        // one pixel to keep the whole line inside the view; a 3 px stroke gives 3 / 2 + 1 = 2.
        int halfWidth = defaultLineWidth / 2 + 1;
        // The float overload of drawRoundRect that takes four edges and two radii exists only from
        // API 21, so older versions fall back to square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(halfWidth, halfWidth, defaultWidth - halfWidth, defaultHeight - halfWidth, defaultRoundWidth, defaultRoundWidth, borderPaint);
        } else {
            canvas.drawRect(halfWidth, halfWidth, defaultWidth - halfWidth, defaultHeight - halfWidth, borderPaint);
        }
    }

    private void drawChecked(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "5649904e5222b4a9288fd304ad984693", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "5649904e5222b4a9288fd304ad984693");
            return;
        }
        // Clears the segments added on the previous draw; without it the reused path would keep
        // growing.
        tickPath.reset();
        tickPath.moveTo(tickPoints[0].x, tickPoints[0].y);
        tickPath.lineTo(tickPoints[1].x, tickPoints[1].y);
        // Starting a new contour at the corner keeps the two strokes as separate line segments
        // that meet at the middle point.
        tickPath.moveTo(tickPoints[1].x, tickPoints[1].y);
        tickPath.lineTo(tickPoints[2].x, tickPoints[2].y);
        // The tick uses the border's paint, so it has the same color and stroke width.
        canvas.drawPath(tickPath, borderPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "392a074fc50f52741a7c3311d07c0482", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "392a074fc50f52741a7c3311d07c0482");
            return;
        }
        super.onDraw(canvas);
        drawBorder(canvas);
        // The border is always drawn and the tick only when checked; drawing it second puts the
        // tick on top of the border.
        if (isChecked()) {
            drawChecked(canvas);
        }
    }
}
