/*
 * A custom View that draws two crossing strokes through its centre: the horizontal one always, and
 * the vertical one only while folded, so the shape is a plus when folded and a minus when not.
 * setFolding changes the state and requests a redraw.
 */
package com.sankuai.android.hertz.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.hertz.utils.ABTestConfigAdapter;

import pnf.this_.object.does.not.Exist;

public class MoreDetailsView extends View {
    /**
     * PatchProxy checks this hook at the start of each method; when it reports a patch, the call
     * goes to the patch and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Paint linePaint;
    private boolean folded;

    public MoreDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A patched constructor returns before the paint is created, so every field keeps its
        // default.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "bb27f50afdab7346c993fca94af85673", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "bb27f50afdab7346c993fca94af85673", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. New views start folded, so the first draw shows both
        // strokes.
        this.linePaint = new Paint(1);
        this.folded = true;
        // The 2dp width is converted to pixels so the stroke keeps the same physical thickness on
        // any screen density.
        this.linePaint.setStrokeWidth(ABTestConfigAdapter.dpToPx(2.0f, getResources()));
        this.linePaint.setColor(-8083771);
    }

    // Draws a horizontal line, plus a vertical one while folded.
    public void onDraw(Canvas c) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{c}, this, patchRedirect, false, "3820b99cbf6726e48c9bc4700500a447", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{c}, this, patchRedirect, false, "3820b99cbf6726e48c9bc4700500a447", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Integer halving puts both strokes at 12 for a 25x25 view, so on odd sizes they sit one
        // pixel toward the top-left.
        int halfHeight = height / 2;
        int halfWidth = width / 2;
        c.drawLine(0.0f, halfHeight, width, halfHeight, this.linePaint);
        if (this.folded) {
            c.drawLine(halfWidth, 0.0f, halfWidth, height, this.linePaint);
        }
    }

    public void setFolding(boolean folding) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (folding ? 1 : 0))}, this, patchRedirect, false, "704355d366f8d004210a1d53b40fd76f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (folding ? 1 : 0))}, this, patchRedirect, false, "704355d366f8d004210a1d53b40fd76f", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (folding != this.folded) {
            this.folded = folding;
            invalidate();
        }
    }
}
