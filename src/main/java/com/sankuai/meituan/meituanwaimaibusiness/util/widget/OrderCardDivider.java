/*
 * Draws a horizontal card divider in this order: a filled band above, a dashed line across the
 * middle inset from both ends, a filled band below, and filled half-discs on the left and right
 * edges. The constructor builds one Paint per part from styled attributes. Two public setters
 * recolour the bands later, and each one triggers a redraw.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class OrderCardDivider extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint arcPaint;
    private Paint bottomAreaPaint;
    /**
     * dividerHeight is both the stroke width of the dashed line and the gap between the two bands.
     */
    private float dividerHeight;
    private Paint topAreaPaint;
    private Paint dashedPaint;
    /**
     * inset is the horizontal distance, in pixels, between each view edge and the end of the
     * dashed line.
     */
    private float inset;

    public OrderCardDivider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c9cc21d2d8c7fdff7f3627d0db927c24", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c9cc21d2d8c7fdff7f3627d0db927c24", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // The fallback of 20 is also the default passed to getDimension below, so the inset is 20
        // px whenever the attribute is absent.
        this.inset = 20.0f;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.OrderCardDivider, 0, 0);
        this.dividerHeight = obtainStyledAttributes.getDimension(1, 1.0f);
        // Colour indices are 0 for the dash, 2 for the top band, 3 for the bottom band and 4 for
        // the half-discs. The default 0 is fully transparent, so a part with no colour set is
        // invisible.
        int color = obtainStyledAttributes.getColor(0, 0);
        int color2 = obtainStyledAttributes.getColor(2, 0);
        int color3 = obtainStyledAttributes.getColor(3, 0);
        int color4 = obtainStyledAttributes.getColor(4, 0);
        this.inset = obtainStyledAttributes.getDimension(5, 20.0f);
        this.topAreaPaint = new Paint();
        this.topAreaPaint.setColor(color2);
        this.topAreaPaint.setStyle(Paint.Style.FILL);
        this.bottomAreaPaint = new Paint();
        this.bottomAreaPaint.setColor(color3);
        this.bottomAreaPaint.setStyle(Paint.Style.FILL);
        this.dashedPaint = new Paint();
        this.dashedPaint.setColor(color);
        this.dashedPaint.setStyle(Paint.Style.STROKE);
        this.dashedPaint.setStrokeWidth(this.dividerHeight);
        // Dashes are 15 px on and 10 px off, starting at phase 0 from the line's left end.
        this.dashedPaint.setPathEffect(new DashPathEffect(new float[]{15.0f, 10.0f}, 0.0f));
        this.dashedPaint.setAntiAlias(true);
        this.arcPaint = new Paint();
        this.arcPaint.setColor(color4);
        this.arcPaint.setStyle(Paint.Style.FILL);
        obtainStyledAttributes.recycle();
    }

    public void setTopAreaColor(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b425752f447c083792ed7de0600568cb", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b425752f447c083792ed7de0600568cb", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The existing Paint object is recoloured in place, so onDraw picks it up without the
            // field being reassigned.
            setPaintColor(this.topAreaPaint, i);
        }
    }

    public void setBottomAreaColor(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fe3646c0c72efac71e4be89cdbed0829", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fe3646c0c72efac71e4be89cdbed0829", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setPaintColor(this.bottomAreaPaint, i);
        }
    }

    /**
     * reset() clears every setting on the paint, including antialias, so only colour and FILL are
     * restored afterwards. This is why the helper suits the band paints and not the dashed one.
     */
    private void setPaintColor(Paint paint, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{paint, new Integer(i)}, this, changeQuickRedirect, false, "ce4daa76e00be4031b234e2d70e132cd", 4611686018427387904L, new Class[]{Paint.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paint, new Integer(i)}, this, changeQuickRedirect, false, "ce4daa76e00be4031b234e2d70e132cd", new Class[]{Paint.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (paint == null) {
            paint = new Paint();
        } else {
            paint.reset();
        }
        paint.setColor(i);
        paint.setStyle(Paint.Style.FILL);
        // invalidate() makes the new colour show on the next draw pass.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "87ed4709e37dc9884e7b258b7c9ce5b7", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "87ed4709e37dc9884e7b258b7c9ce5b7", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float f = this.inset;
        float f2 = width;
        // f3 is the height of each band. With height 41 and dividerHeight 1, f3 is 20: the top
        // band covers 0 to 20, the line sits at y 20.5, and the bottom band runs from 21 to 41.
        float f3 = (height - this.dividerHeight) / 2.0f;
        canvas.drawRect(0.0f, 0.0f, f2, f3, this.topAreaPaint);
        Path path = new Path();
        // The path runs from x = inset to width − inset; with width 300 and inset 20 that is 20 to
        // 280.
        path.moveTo(f, f3 + (this.dividerHeight / 2.0f));
        path.lineTo(f2 - f, f3 + (this.dividerHeight / 2.0f));
        canvas.drawPath(path, this.dashedPaint);
        canvas.drawRect(0.0f, f3 + this.dividerHeight, f2, height, this.bottomAreaPaint);
        // Half circles cut into the left and right edges
        canvas.drawArc(new RectF(-(height / 2), 0.0f, height / 2, height), -90.0f, 180.0f, true, this.arcPaint);
        // height/2 is integer division, so height 41 gives an oval 40 wide and 41 tall. The left
        // arc sweeps from −90° through 0°, and this one from 90° through 180°. Each therefore
        // fills only the half that lies inside the view, as a wedge from the centre.
        canvas.drawArc(new RectF(width - (height / 2), 0.0f, (height / 2) + width, height), 90.0f, 180.0f, true, this.arcPaint);
    }
}
