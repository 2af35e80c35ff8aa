/*
 * A RelativeLayout that draws one vertical line beneath its children, placed from an anchor child
 * found by resource id. The constructor reads the anchor id, colour, width, offsets and line type
 * from styled attributes and builds the Paint. Each size change searches the descendants for the
 * anchor and derives the line's x, its middle y and the bottom. onDraw then draws one of three
 * segments from those values. Until a size change has found the anchor, nothing is drawn.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget;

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

import pnf.this_.object.does.not.Exist;

public class MarkerLineLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View anchorView;
    private int anchorId;
    private int lineColor;
    private float lineWidth;
    /**
     * markerX, markerY and markerBottom are set only in onSizeChanged, and only when an anchor was
     * found; they stay 0 before that.
     */
    private int markerX;
    private int markerY;
    private int markerBottom;
    private int offsetX;
    private int offsetY;
    private int lineType;
    private Paint linePaint;

    public MarkerLineLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c58ebe1e86141dcedb23287e2427a0da", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c58ebe1e86141dcedb23287e2427a0da", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.lineType = 0;
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.MarkerLineLayout, 0, 0);
        // Indices follow the attribute order of R.styleable.MarkerLineLayout. offsetX reads index
        // 4 and offsetY reads index 3. Anchor id 0 means no anchor was declared.
        this.anchorId = obtainStyledAttributes.getResourceId(0, 0);
        this.lineColor = obtainStyledAttributes.getColor(1, Color.WHITE);
        // getDimension returns pixels. The 1.0f default is used as a raw 1 px, and the int casts
        // on the offsets truncate, so 2.7 px becomes 2.
        this.lineWidth = obtainStyledAttributes.getDimension(2, 1.0f);
        this.offsetX = (int) obtainStyledAttributes.getDimension(4, 0.0f);
        this.offsetY = (int) obtainStyledAttributes.getDimension(3, 0.0f);
        this.lineType = obtainStyledAttributes.getInteger(5, 0);
        // setType is what enables drawing. Without its setWillNotDraw(false), a ViewGroup with no
        // background skips onDraw and no line would appear.
        setType(this.lineType);
        // The TypedArray is recycled only after the last attribute read; reading it afterwards is
        // not allowed.
        obtainStyledAttributes.recycle();
        this.linePaint = new Paint();
        this.linePaint.setColor(this.lineColor);
        this.linePaint.setStrokeWidth(this.lineWidth);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "537ffb9913c59b8cb5b333c7db6b4c18", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "537ffb9913c59b8cb5b333c7db6b4c18", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onSizeChanged(i, i2, i3, i4);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58ea12f544e513d72e5d7adaeee123fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58ea12f544e513d72e5d7adaeee123fa", new Class[0], Void.TYPE);
            return;
        }
        // The search writes the anchorView field directly. When no match is found, an anchor from
        // an earlier size change is kept.
        findAnchorView(this, this.anchorId);
        if (this.anchorView != null) {
            // Uses only the anchor's measured size, not where it sits. With width 40 and offsetX
            // 8, markerX is 8 + 20 = 28, counted from this layout's left edge. markerY is worked
            // out the same way from the height and offsetY.
            this.markerX = this.offsetX + (this.anchorView.getMeasuredWidth() / 2);
            this.markerY = this.offsetY + (this.anchorView.getMeasuredHeight() / 2);
            // getBottom() is this layout's bottom edge in its parent's coordinates, and it is the
            // end point for line types 0 and 1.
            this.markerBottom = getBottom();
        }
    }

    /**
     * Depth-first over the descendants. A ViewGroup child is recursed into and is never matched by
     * id itself. The return leaves only the current level, so outer levels keep scanning, and any
     * later match in traversal order replaces anchorView.
     */
    private void findAnchorView(ViewGroup viewGroup, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "778190e893f2ec65f5a14fafe277e868", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "778190e893f2ec65f5a14fafe277e868", new Class[]{ViewGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            View childAt = viewGroup.getChildAt(i2);
            if (childAt instanceof ViewGroup) {
                findAnchorView((ViewGroup) childAt, i);
            } else if (childAt.getId() == i) {
                this.anchorView = childAt;
                return;
            }
        }
    }

    /**
     * Public, so the line type can be changed at runtime; invalidate() schedules a redraw with the
     * new type.
     */
    public void setType(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e4457fcefc8e9d5f4fa04ba4cd370853", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e4457fcefc8e9d5f4fa04ba4cd370853", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.lineType = i;
        setWillNotDraw(false);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "6ff848a183ae7428019833be1f1577fc", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "6ff848a183ae7428019833be1f1577fc", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // Drawing happens before super.onDraw, and children are drawn after onDraw, so the line
        // ends up beneath any child it crosses.
        if (this.anchorView != null) {
            // Type 0 runs from the anchor's middle down to markerBottom. Type 1 runs from the top
            // edge down to markerBottom. Type 2 runs from the top edge to the anchor's middle. Any
            // other value draws nothing.
            if (this.lineType == 0) {
                canvas.drawLine(this.markerX, this.markerY, this.markerX, this.markerBottom, this.linePaint);
            } else if (this.lineType == 1) {
                canvas.drawLine(this.markerX, 0.0f, this.markerX, this.markerBottom, this.linePaint);
            } else if (this.lineType == 2) {
                canvas.drawLine(this.markerX, 0.0f, this.markerX, this.markerY, this.linePaint);
            }
        }
        super.onDraw(canvas);
    }
}
