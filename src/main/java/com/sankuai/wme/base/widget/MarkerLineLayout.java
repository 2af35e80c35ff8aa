/*
 * Draws one vertical guide line behind the children of a RelativeLayout, at the horizontal center
 * of a marker child looked up by resource id. The constructor reads XML attributes for the marker
 * id, line color, width, offsets and style. Each size change finds the marker again and recomputes
 * the line's coordinates, and onDraw paints the line from those cached values. Until a marker with
 * that id is found, nothing is drawn.
 */
package com.sankuai.wme.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MarkerLineLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bottom end of the line, taken from getBottom() on each size change.
     */
    private int lineEndY;
    private int lineColor;
    private float lineSize;
    /**
     * Pixel offsets read from dimension attributes, added to the marker's half height and half
     * width.
     */
    private int lineDeltaTop;
    private int lineDeltaLeft;
    /**
     * Resource id of the marker child; 0 when the attribute is absent.
     */
    private int markerViewId;

    private Paint linePaint;

    /**
     * The line's x and the marker's vertical center, recomputed in updateMarkerPosition.
     */
    private int markerX;
    private int markerY;

    private View markerView;
    /**
     * One of the MARKER_ constants; it selects which segment onDraw paints.
     */
    private int markerType;
    public static final int MARKER_CENTER_TO_BOTTOM = 0; // 默认值
    public static final int MARKER_TOP_TO_BOTTOM = 1;
    public static final int MARKER_TOP_TO_CENTER = 2;
    /**
     * This value, or any value outside 0 to 2, matches no branch in onDraw, so no line appears.
     */
    public static final int MARKER_TYPE_NONE = 3;

    /**
     * Reads the styled attributes, applies the type through setType, then recycles the TypedArray.
     * The paint is built last from the color and the size, which defaults to 1 pixel when unset.
     */
    public MarkerLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6434bbef2cf73212fe37faf9aba2a225", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6434bbef2cf73212fe37faf9aba2a225", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        markerType = MARKER_CENTER_TO_BOTTOM;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarkerLineLayout, 0, 0);
        markerViewId = a.getResourceId(R.styleable.MarkerLineLayout_identify, 0);
        lineColor = a.getColor(R.styleable.MarkerLineLayout_lineColor, Color.WHITE);
        lineSize = a.getDimension(R.styleable.MarkerLineLayout_lineSize, 1);
        lineDeltaLeft = ((int) a.getDimension(R.styleable.MarkerLineLayout_lineDeltaLeft, 0));
        lineDeltaTop = ((int) a.getDimension(R.styleable.MarkerLineLayout_lineDeltaTop, 0));
        markerType = a.getInteger(R.styleable.MarkerLineLayout_markerType, MARKER_CENTER_TO_BOTTOM);
        setType(markerType);
        a.recycle();
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineSize);
    }

    /**
     * Recomputes marker coordinates once the layout's size is known, because measured sizes are
     * zero before the first measure.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.isSupport(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, "440049608e01d32361915976ba231b65", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, "440049608e01d32361915976ba231b65", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        updateMarkerPosition();
    }

    /**
     * markerX depends only on the marker's measured width, not on its position: with lineDeltaLeft
     * 10 and a 24-pixel-wide marker, the line sits at x = 10 + 12 = 22. If no marker is found, the
     * previous coordinates stay as they were.
     */
    private void updateMarkerPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe41db56d43c71a40b367c867afe0774", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe41db56d43c71a40b367c867afe0774", new Class[0], Void.TYPE);
            return;
        }
        findMarkerView(this, markerViewId);
        if (markerView == null) {
            return;
        }
        markerX = lineDeltaLeft + markerView.getMeasuredWidth() / 2;
        markerY = lineDeltaTop + markerView.getMeasuredHeight() / 2;
        lineEndY = getBottom();
    }

    // Depth-first search for the non-group child carrying the marker id
    private void findMarkerView(ViewGroup viewGroup, int markerViewId) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(markerViewId)}, this, changeQuickRedirect, false, "03459261ad2b48c125e0fce45e4154a5", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(markerViewId)}, this, changeQuickRedirect, false, "03459261ad2b48c125e0fce45e4154a5", new Class[]{ViewGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Groups are searched but never matched themselves, even when they carry the id.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                findMarkerView((ViewGroup) view, markerViewId);
            } else if (view.getId() == markerViewId) {
                markerView = view;
                return;
            }
        }
    }

    /**
     * Clears the willNotDraw flag, which ViewGroups set by default, so that onDraw runs;
     * invalidate then redraws with the new type.
     */
    public void setType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "57beffdf8834d405a84900195f6f26c9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "57beffdf8834d405a84900195f6f26c9", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        markerType = type;
        setWillNotDraw(false);
        invalidate();
    }

    /**
     * Draws before super.onDraw and before children are dispatched, so child views paint over the
     * line. Center-to-bottom runs from markerY to lineEndY, top-to-bottom from 0 to lineEndY, and
     * top-to-center from 0 to markerY.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "c7a020b9653cc0ff2f8985a9d14ffd6e", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "c7a020b9653cc0ff2f8985a9d14ffd6e", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        if (markerView != null) {
            if (markerType == MARKER_CENTER_TO_BOTTOM) {
                canvas.drawLine(markerX, markerY, markerX, lineEndY, linePaint);
            } else if (markerType == MARKER_TOP_TO_BOTTOM) {
                canvas.drawLine(markerX, 0, markerX, lineEndY, linePaint);
            } else if (markerType == MARKER_TOP_TO_CENTER) {
                canvas.drawLine(markerX, 0, markerX, markerY, linePaint);
            }
        }
        super.onDraw(canvas);
    }
}
