/*
 * Draws a vertical line inside a RelativeLayout, positioned from a marker view found among its
 * descendants. The constructor reads the marker id, color, stroke width, offsets and line type
 * from XML and builds the paint. onSizeChanged then searches the tree for the marker and caches
 * markerX, markerY and bottom. onDraw draws from those cached values and draws nothing until a
 * marker has been found, so changing the type through setType only redraws with the coordinates
 * already cached.
 */
package com.sankuai.meituan.retail.order.modules.order.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MarkerLineLayout extends RelativeLayout {
    /**
     * Type values: 0 draws from markerY down to bottom, 1 from the top edge to bottom, and 2 from
     * the top edge to markerY. 3, like any other value, draws nothing.
     */
    public static final int TYPE_MARKER_TO_BOTTOM = 0;
    public static final int TYPE_NONE = 3;
    public static final int TYPE_TOP_TO_BOTTOM = 1;
    public static final int TYPE_TOP_TO_MARKER = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int bottom;
    public int deltaLeft;
    public int deltaTop;
    public int identifyId;
    public int lineColor;
    public float lineSize;
    public View markerView;
    public int markerX;
    public int markerY;
    public Paint paint;
    public int type = 0;

    static {
        com.meituan.android.paladin.Paladin.record(-4958986791479437904L);
    }

    public MarkerLineLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attributes are read by their index in this array: 0 marker id, 1 color, 2 left offset, 3
        // top offset, 4 stroke width, 5 type. Defaults are no marker id, opaque white (-1), a 1px
        // stroke and zero offsets.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, new int[]{R.attr.retail_identify, R.attr.retail_lineColor, R.attr.retail_lineDeltaLeft, R.attr.retail_lineDeltaTop, R.attr.retail_lineSize, R.attr.retail_markerType}, 0, 0);
        this.identifyId = obtainStyledAttributes.getResourceId(0, 0);
        this.lineColor = obtainStyledAttributes.getColor(1, -1);
        this.lineSize = obtainStyledAttributes.getDimension(4, 1.0f);
        this.deltaLeft = (int) obtainStyledAttributes.getDimension(2, 0.0f);
        this.deltaTop = (int) obtainStyledAttributes.getDimension(3, 0.0f);
        this.type = obtainStyledAttributes.getInteger(5, 0);
        setType(this.type);
        obtainStyledAttributes.recycle();
        this.paint = new Paint();
        this.paint.setColor(this.lineColor);
        this.paint.setStrokeWidth(this.lineSize);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        Object[] objArr = {new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37e9827ddc4c4b46432ec27a3902f806", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37e9827ddc4c4b46432ec27a3902f806");
            return;
        }
        super.onSizeChanged(i, i2, i3, i4);
        findMarkerView(this, this.identifyId);
        View view = this.markerView;
        if (view != null) {
            // The marker's position is not used. x is half its measured width plus deltaLeft from
            // this layout's left edge, so a 40px marker with deltaLeft 8 puts the line at x = 28.
            // bottom is getBottom(), this layout's bottom edge in its parent's coordinates.
            this.markerX = (view.getMeasuredWidth() / 2) + this.deltaLeft;
            this.markerY = (this.markerView.getMeasuredHeight() / 2) + this.deltaTop;
            this.bottom = getBottom();
        }
    }

    private void updateMarker() {
        findMarkerView(this, this.identifyId);
        View view = this.markerView;
        if (view != null) {
            this.markerX = (view.getMeasuredWidth() / 2) + this.deltaLeft;
            this.markerY = (this.markerView.getMeasuredHeight() / 2) + this.deltaTop;
            this.bottom = getBottom();
        }
    }

    private void findMarkerView(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30e7654d5998cbdc4ce1da45ae8b9d85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30e7654d5998cbdc4ce1da45ae8b9d85");
            return;
        }
        // Depth-first search: a ViewGroup is searched, but its own id is never compared. The
        // return only ends the current level, so an outer loop keeps going and a later match
        // overwrites markerView. With no match, the field keeps its earlier value.
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            View childAt = viewGroup.getChildAt(i2);
            if (childAt instanceof ViewGroup) {
                findMarkerView((ViewGroup) childAt, i);
            } else if (childAt.getId() == i) {
                this.markerView = childAt;
                return;
            }
        }
    }

    public void setType(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f642b847057daaed346775d68099f279", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f642b847057daaed346775d68099f279");
            return;
        }
        this.type = i;
        // ViewGroups skip onDraw by default. Clearing that flag here, which the constructor also
        // triggers through setType, lets the line be drawn.
        setWillNotDraw(false);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.markerView != null) {
            int i = this.type;
            if (i == 0) {
                int i2 = this.markerX;
                canvas.drawLine((float) i2, (float) this.markerY, (float) i2, (float) this.bottom, this.paint);
            } else if (i == 1) {
                int i3 = this.markerX;
                canvas.drawLine((float) i3, 0.0f, (float) i3, (float) this.bottom, this.paint);
            } else if (i == 2) {
                int i4 = this.markerX;
                canvas.drawLine((float) i4, 0.0f, (float) i4, (float) this.markerY, this.paint);
            }
        }
        // Children are drawn after onDraw, so they cover the line where they overlap it.
        super.onDraw(canvas);
    }
}
