/*
 * Draws a vertical line through the horizontal centre of a chosen descendant view, with its look
 * set from XML attributes. The constructor reads the marker id, colour, stroke size, offsets and
 * line type, and turns drawing on. Each size change searches the children for the marker and
 * recomputes the line's coordinates. onDraw then draws the segment chosen by markerType, and the
 * children are drawn on top of it.
 */
package com.sankuai.wme.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MarkerLineLayout extends RelativeLayout {
    static {
        Paladin.record(225142353907053592L);
    }

    /**
     * The line types are: from the marker centre down to lineBottom, from the top down to
     * lineBottom, from the top down to the marker centre, and no line. onDraw also draws nothing
     * for any other value.
     */
    public static final int TYPE_CENTER_TO_BOTTOM = 0;
    public static final int TYPE_FULL = 1;
    public static final int TYPE_TOP_TO_CENTER = 2;
    public static final int TYPE_NONE = 3;

    public int markerType = TYPE_CENTER_TO_BOTTOM;
    public int markerViewId;
    public int lineColor;
    public float lineSize;
    public int lineDeltaLeft;
    public int lineDeltaTop;

    public int markerX;
    public int markerY;
    public int lineBottom;

    public Paint linePaint;
    public View markerView;

    public MarkerLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each getter below reads by position in this array, not by attribute id, so index 0 is
        // identify and index 5 is markerType. Reordering the array means changing every index.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{
                R.attr.identify,
                R.attr.lineColor,
                R.attr.lineDeltaLeft,
                R.attr.lineDeltaTop,
                R.attr.lineSize,
                R.attr.markerType
        }, 0, 0);
        markerViewId = typedArray.getResourceId(0, 0);
        lineColor = typedArray.getColor(1, Color.WHITE);
        lineSize = typedArray.getDimension(4, 1.0f);
        lineDeltaLeft = (int) typedArray.getDimension(2, 0.0f);
        lineDeltaTop = (int) typedArray.getDimension(3, 0.0f);
        markerType = typedArray.getInteger(5, TYPE_CENTER_TO_BOTTOM);
        setType(markerType);
        typedArray.recycle();
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineSize);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMarkerPosition();
    }

    private void updateMarkerPosition() {
        findMarkerView(this, markerViewId);
        if (null != markerView) {
            // Coordinates come only from the marker's measured size plus the offsets, not from its
            // position. For example, with lineDeltaLeft 10 and a 40px-wide marker, markerX is 30.
            markerX = lineDeltaLeft + markerView.getMeasuredWidth() / 2;
            markerY = lineDeltaTop + markerView.getMeasuredHeight() / 2;
            // getBottom is in the parent's coordinates, so the line ends at this layout's own
            // height only when its top is 0.
            lineBottom = getBottom();
        }
    }

    /**
     * Searches depth-first and matches only children that are not ViewGroups. The return exits
     * just the current level, so a later match in an outer group overwrites the field. If nothing
     * matches, markerView keeps its previous value.
     */
    private void findMarkerView(ViewGroup viewGroup, int id) {
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                findMarkerView((ViewGroup) child, id);
            } else {
                if (child.getId() == id) {
                    markerView = child;
                    return;
                }
            }
        }
    }

    public void setType(int type) {
        markerType = type;
        // A RelativeLayout skips onDraw by default, and the line appears only because this flag is
        // cleared.
        setWillNotDraw(false);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (markerView != null) {
            if (markerType == TYPE_CENTER_TO_BOTTOM) {
                canvas.drawLine(markerX, markerY, markerX, lineBottom, linePaint);
            } else if (markerType == TYPE_FULL) {
                canvas.drawLine(markerX, 0f, markerX, lineBottom, linePaint);
            } else if (markerType == TYPE_TOP_TO_CENTER) {
                canvas.drawLine(markerX, 0f, markerX, markerY, linePaint);
            }
        }
        super.onDraw(canvas);
    }
}
