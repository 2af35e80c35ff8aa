/*
 * Draws a thin light-grey rule along the bottom edge of the view with an upward caret whose tip
 * sits above a caller-chosen x position. init sets the caret size and the line paint once, from
 * the constructor. setPointPosition moves the caret and requests a redraw, and onDraw renders four
 * line segments from those fields. Every method first asks PatchProxy whether a replacement is
 * registered for it; if so, the call is dispatched there and the local body is skipped.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnderlineView extends View {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG;
    /**
     * Half the caret's base width and also its height in pixels, since each caret side is drawn at
     * 45 degrees; init sets it from 7.5dp.
     */
    protected float arrowSize;
    private Paint linePaint;
    /**
     * X coordinate of the caret tip in view pixels. It stays 0 until setPointPosition is called,
     * which centres the caret on the left edge.
     */
    private float pointPosition;

    static {
        b.a("b4c799cf22d6006b957364c0a52626e2");
        TAG = UnderlineView.class.getSimpleName();
    }

    public UnderlineView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6e3cb2e27aa978f6512f704dec711086", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6e3cb2e27aa978f6512f704dec711086");
            return;
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The paint must exist before init, which sets its colour
        // and width.
        this.linePaint = new Paint(1);
        init(context);
    }

    public UnderlineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0ed37fd481acb36e7e3127e3832f8f7a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0ed37fd481acb36e7e3127e3832f8f7a");
            return;
        }
        this.linePaint = new Paint(1);
        init(context);
    }

    public UnderlineView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "804d789310ba2dad3d467b5c2717378d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "804d789310ba2dad3d467b5c2717378d");
            return;
        }
        this.linePaint = new Paint(1);
        init(context);
    }

    private void init(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ab4bf6fde38039230e9a1efdcb2d2f47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ab4bf6fde38039230e9a1efdcb2d2f47");
            return;
        }
        // At density 3, 7.5dp gives 7.5 × 3 + 0.5 = 23px.
        this.arrowSize = dpToPx(context, 7.5f);
        this.linePaint.setColor(Color.parseColor("#E1E1E1"));
        this.linePaint.setStrokeWidth(dpToPx(context, 0.5f));
    }

    public void setPointPosition(float f) {
        Object[] objArr = {Float.valueOf(f)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1d13db1fab37bd1906a4b2bba67eb4fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1d13db1fab37bd1906a4b2bba67eb4fc");
            return;
        }
        this.pointPosition = f;
        // invalidate schedules onDraw, so the caret is redrawn at the new position.
        invalidate();
    }

    @Override 
    public void onDraw(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "281569b8511b622d52da9d61fccde330", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "281569b8511b622d52da9d61fccde330");
            return;
        }
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Every segment starts or ends on y = height, the bottom edge; the caret tip rises
        // arrowSize above it.
        float f = height;
        // With width 300, pointPosition 150 and arrowSize 23, the segments run from 0 to 127 along
        // the bottom, from 127 up to the tip at (150, height − 23), back down to 173, and from 173
        // to 300 along the bottom.
        canvas.drawLine(0.0f, f, this.pointPosition - this.arrowSize, f, this.linePaint);
        float f2 = this.pointPosition;
        canvas.drawLine(f2 - this.arrowSize, f, f2, f - this.arrowSize, this.linePaint);
        float f3 = this.pointPosition;
        canvas.drawLine(f3, f - this.arrowSize, f3 + this.arrowSize, f, this.linePaint);
        float f4 = this.pointPosition;
        canvas.drawLine(f4 + this.arrowSize, f, width, f, this.linePaint);
    }

    private float dpToPx(Context context, float f) {
        Object[] objArr = {context, Float.valueOf(f)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // Scales by the display density and adds 0.5 without truncating, so the result stays
        // fractional; 0.5dp at density 2 gives 1.5px.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0edb61bfeb83c9f27df0b7a0ec29c4eb", 4611686018427387904L) ? ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0edb61bfeb83c9f27df0b7a0ec29c4eb")).floatValue() : (f * context.getResources().getDisplayMetrics().density) + 0.5f;
    }
}
