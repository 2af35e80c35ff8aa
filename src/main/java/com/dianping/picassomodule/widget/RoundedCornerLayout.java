/*
 * Rounds the corners of a height-capped frame layout by erasing pixels after the children have
 * drawn. The constructor decides which corners get a radius. dispatchDraw then opens an offscreen
 * layer and lets the children paint into it, each corner helper fills a wedge-shaped path with a
 * DST_OUT paint that removes those pixels, and restore composites the result. The four radius
 * fields are the only state the helpers read, and any corner whose radius is zero or less stays
 * square.
 */
package com.dianping.picassomodule.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint("ViewConstructor")
public class RoundedCornerLayout extends MaxHeightLayout {
    static {
        Paladin.record(1591660250791978510L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Opaque fill paint whose DST_OUT mode removes whatever it covers in the layer instead of
     * painting over it.
     */
    public Paint roundPaint;
    /**
     * Plain paint used only to open the layer in dispatchDraw, so the layer is composited with no
     * transfer mode.
     */
    public Paint imagePaint;

    /**
     * Corner radii in pixels; a corner left disabled by the constructor keeps the default 0 and is
     * never cut.
     */
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;

    public RoundedCornerLayout(Context context, int maxHeight, final float chatRightBubbleRadius,
            final float chatLeftBubbleRadius) {
        // Rounds all four corners with chatRightBubbleRadius by delegating to the full constructor
        // with every flag true.
        this(context, maxHeight, chatRightBubbleRadius, chatLeftBubbleRadius, true, true, true, true);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(maxHeight), new Float(chatRightBubbleRadius), new Float(chatLeftBubbleRadius)}, this, changeQuickRedirect, false, "ac1240305abf75ba451ce872422760f3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(maxHeight), new Float(chatRightBubbleRadius), new Float(chatLeftBubbleRadius)}, this, changeQuickRedirect, false, "ac1240305abf75ba451ce872422760f3");
            return;
        }
    }

    public RoundedCornerLayout(Context context, int maxHeight, final float chatRightBubbleRadius,
            final float chatLeftBubbleRadius, boolean tl, boolean tr, boolean br, boolean bl) {
        super(context, maxHeight);
        // When PatchProxy.isSupport reports a redirect for these arguments, accessDispatch handles
        // the call and the rest of the body is skipped; the drawing helpers follow the same
        // pattern.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(maxHeight), new Float(chatRightBubbleRadius), new Float(chatLeftBubbleRadius),
                new Byte(tl ? (byte) 1 : (byte) 0), new Byte(tr ? (byte) 1 : (byte) 0),
                new Byte(br ? (byte) 1 : (byte) 0), new Byte(bl ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c1fc050f535a773daf475086412bfc8c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(maxHeight), new Float(chatRightBubbleRadius), new Float(chatLeftBubbleRadius),
                    new Byte(tl ? (byte) 1 : (byte) 0), new Byte(tr ? (byte) 1 : (byte) 0),
                    new Byte(br ? (byte) 1 : (byte) 0), new Byte(bl ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c1fc050f535a773daf475086412bfc8c");
            return;
        }

        // every enabled corner takes the first radius
        if (tl) {
            topLeftRadius = chatRightBubbleRadius;
        }
        if (tr) {
            topRightRadius = chatRightBubbleRadius;
        }
        if (br) {
            bottomRightRadius = chatRightBubbleRadius;
        }
        if (bl) {
            bottomLeftRadius = chatRightBubbleRadius;
        }
        // Forces software drawing for this view; the corner cutting relies on the DST_OUT paint
        // acting on the offscreen layer opened in dispatchDraw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        roundPaint = new Paint();
        roundPaint.setColor(0xFFFFFFFF);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        imagePaint = new Paint();
        imagePaint.setXfermode(null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Opens an offscreen layer the size of the canvas, so the erasing below removes only what
        // the children drew and not pixels already beneath this view.
        canvas.saveLayer(new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight()), imagePaint, 31);
        super.dispatchDraw(canvas);
        // Corners are cut only after super.dispatchDraw, because erasing before the children paint
        // would leave nothing to remove.
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);
        // Pops the layer and composites the children, with their corners removed, onto the real
        // canvas.
        canvas.restore();
    }

    private void drawTopLeft(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "5afbdde835afdd891e62e7c1d4a58e68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "5afbdde835afdd891e62e7c1d4a58e68");
            return;
        }

        // A radius of zero or less skips drawing, leaving the corner square.
        if (topLeftRadius > 0) {
            Path path = new Path();
            // The path is the r-by-r corner square minus a quarter circle: up to (0,0), across to
            // (r,0), then an arc of the oval (0,0,2r,2r) from its top point counter-clockwise back
            // to (0,r). With r = 8, it erases everything in that square outside the circle of
            // radius 8 centred at (8,8).
            path.moveTo(0.0f, topLeftRadius);
            path.lineTo(0.0f, 0.0f);
            path.lineTo(topLeftRadius, 0.0f);
            path.arcTo(new RectF(0.0f, 0.0f, topLeftRadius * 2.0f, topLeftRadius * 2.0f), -90.0f, -90.0f);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawTopRight(Canvas canvas) {

        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "d642a55071331644bd2fee03ae510989", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "d642a55071331644bd2fee03ae510989");
            return;
        }
        if (topRightRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            // This is the same wedge mirrored: from (w-r,0) to the corner (w,0) and down to (w,r),
            // then an arc starting at 0 degrees that sweeps back up to (w-r,0). With width 100 and
            // r = 8, the oval is (84,0,100,16).
            path.moveTo(width - topRightRadius, 0.0f);
            path.lineTo(width, 0.0f);
            path.lineTo(width, topRightRadius);
            path.arcTo(new RectF(width - topRightRadius * 2.0f, 0.0f, width, topRightRadius * 2.0f), 0.0f, -90.0f);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomLeft(Canvas canvas) {

        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "6e99b2bc4f4b1b0e7c6b99a9e415f1e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "6e99b2bc4f4b1b0e7c6b99a9e415f1e8");
            return;
        }
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path path = new Path();
            // Starts at (0,h-r), runs down to the corner and along to (r,h), then an arc from 90
            // to 180 degrees returns to the start.
            path.moveTo(0.0f, height - bottomLeftRadius);
            path.lineTo(0.0f, height);
            path.lineTo(bottomLeftRadius, height);
            path.arcTo(new RectF(0.0f, height - bottomLeftRadius * 2.0f, bottomLeftRadius * 2.0f, height), 90.0f, 90.0f);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomRight(Canvas canvas) {

        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "342ef86b874cfeb731f6cb1ea344b715", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "342ef86b874cfeb731f6cb1ea344b715");
            return;
        }

        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            // Runs from (w-r,h) to the corner (w,h) and up to (w,h-r); an arc from 0 to 90 degrees
            // then ends back at (w-r,h), closing the wedge.
            path.moveTo(width - bottomRightRadius, (float) height);
            path.lineTo((float) width, (float) height);
            path.lineTo((float) width, height - bottomRightRadius);
            path.arcTo(new RectF(width - bottomRightRadius * 2.0f, height - bottomRightRadius * 2.0f, (float) width, (float) height), 0.0f, 90.0f);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }
}
