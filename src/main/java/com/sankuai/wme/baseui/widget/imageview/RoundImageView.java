/*
 * Draws the image as a circle on top of a filled disc in the border color, so a ring borderSpan
 * pixels wide shows around it. onDraw paints the disc, then updateCachedBitmap rebuilds the
 * circular bitmap only when the drawable, the cache or the size has changed. A rebuild turns the
 * drawable into a bitmap, copies it, scales it to the inner square and masks it with a circle.
 * setImageDrawable and setBorderSpan reach that check through the drawableChanged flag and the
 * radius derived from the width. The height only gates drawing and sizes drawables that have no
 * intrinsic height.
 */
package com.sankuai.wme.baseui.widget.imageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RoundImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Ring thickness in pixels; the image is inset by this amount on every side.
     */
    public int borderSpan = 4;
    public int borderColor = Color.parseColor("#FFC2C4C8");
    /**
     * Used for the disc drawn in onDraw; its color is fixed when initPaint runs, so later changes
     * to borderColor do not reach it.
     */
    public Paint paint = new Paint();
    @Nullable
    public Bitmap cachedBitmap;
    /**
     * Set by setImageDrawable and cleared only after a successful rebuild, so a rebuild that
     * yields no bitmap is tried again on the next draw.
     */
    public boolean drawableChanged = false;
    /**
     * Holds the inner radius the cache was built for, (width - 2 × borderSpan) / 2; a different
     * value forces a rebuild.
     */
    public int cachedDiameter = 0;

    static {
        Paladin.record(3921073169651127406L);
    }

    public RoundImageView(Context context) {
        super(context);
        // Without attributes the defaults stay, but the paint still needs its flags and color.
        initPaint();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);

    }

    @TargetApi(11)
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);

    }


    private void readAttributes(AttributeSet attrs) {
        // Values come back in the order of this array, so index 0 is borderSpan and index 1 is
        // borderSpanColor; the defaults match the field initializers.
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, new int[]{R.attr.borderSpan, R.attr.borderSpanColor, R.attr.riv_bottomLeft,
                        R.attr.riv_bottomRight, R.attr.riv_topLeft, R.attr.riv_topRight});

        borderColor = typedArray.getColor(1, Color.parseColor("#FFC2C4C8"));
        borderSpan = typedArray.getInt(0, 4);
        typedArray.recycle();

        // Runs after the color is read so the paint picks up the styled border color rather than
        // the default.
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(borderColor);
    }

    public void setBorderSpan(int borderSpan) {
        // When the redirect reports support, the call is handed to it and the body below is
        // skipped; the other methods open with the same check.
        if (PatchProxy.isSupport(new Object[]{new Integer(borderSpan)}, this, changeQuickRedirect, false, "8f429f384a2ec367b957c3a135bff854", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(borderSpan)}, this, changeQuickRedirect, false, "8f429f384a2ec367b957c3a135bff854");
            return;
        }
        this.borderSpan = borderSpan;
        // The next draw sees a new radius and rebuilds the cached bitmap.
        postInvalidate();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Forces updateCachedBitmap to rebuild even when the size is unchanged.
        drawableChanged = true;
    }

    private void updateCachedBitmap() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5400b253eb94b3b9c0d8f800b0abd9f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5400b253eb94b3b9c0d8f800b0abd9f0");
            return;
        }
        // Example: width 100 and borderSpan 4 give (100 - 8) / 2 = 46, so the image is 92 pixels
        // across.
        int diameter = (getWidth() - borderSpan * 2) / 2;
        if (drawableChanged || cachedBitmap == null || cachedDiameter != diameter) {
            final Drawable drawable = getDrawable();
            // Dropped before rebuilding so that a null drawable or a radius of zero or less leaves
            // nothing stale to draw.
            cachedBitmap = null;
            if (drawable != null) {
                // cachedDiameter is left untouched here, so the next draw tries again.
                if (diameter <= 0) return;
                cachedDiameter = diameter;
                final Bitmap bitmap = drawableToBitmap(drawable);
                if (bitmap != null) {
                    // Works on an ARGB_8888 copy, so the drawable's own bitmap, which a
                    // BitmapDrawable hands back directly, is not passed on.
                    final Bitmap copiedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    cachedBitmap = makeRoundBitmap(copiedBitmap, diameter);
                    drawableChanged = false;
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Also keeps drawableToBitmap from falling back to a zero size.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // super.onDraw is never called, so the scale type and image matrix play no part. The disc
        // has radius span + borderSpan around that centre, 46 + 4 = 50 for a width of 100, so it
        // fills the width.
        final int span = (getWidth() - borderSpan * 2) / 2;
        canvas.drawCircle(span + borderSpan, span + borderSpan, span + borderSpan, paint);
        updateCachedBitmap();
        if (cachedBitmap != null) {
            // Drawn after the disc and offset by borderSpan, so the image covers 4..96 in the
            // example and the outer 4 pixels of the disc remain as the ring.
            canvas.drawBitmap(cachedBitmap, borderSpan, borderSpan, null);
        }
    }

    /**
     * A BitmapDrawable gives back its own bitmap without redrawing. Any other drawable is rendered
     * at its intrinsic size, or at the view size when it has none.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "5d9147c95dae4d181ff28476537b8919", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "5d9147c95dae4d181ff28476537b8919");
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // The fallback uses the view size, which onDraw guarantees is non-zero.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    private Bitmap makeRoundBitmap(Bitmap bitmap, int diameter) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(diameter)}, this, changeQuickRedirect, false, "ef840ef0e161a543aad79b351eb90535", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(diameter)}, this, changeQuickRedirect, false, "ef840ef0e161a543aad79b351eb90535");
        }
        Bitmap selectedBitmap = bitmap;
        // The image is stretched to a 2 × diameter square without keeping its aspect ratio; a
        // 200×100 image with diameter 46 becomes 92×92.
        if (bitmap.getWidth() != diameter * 2 ||
                bitmap.getHeight() != diameter * 2) {

            selectedBitmap = Bitmap.createScaledBitmap(bitmap,
                    diameter * 2,
                    diameter * 2, false);
        }

        Bitmap cr = Bitmap.createBitmap(diameter * 2, diameter * 2, Bitmap.Config.ARGB_8888);
        Rect rect = new Rect(0, 0, diameter * 2, diameter * 2);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(borderColor);
        Canvas canvas = new Canvas(cr);
        canvas.drawARGB(0, 0, 0, 0);
        // Draws the mask: a filled circle touching all four edges of the square, centred at
        // (diameter, diameter).
        canvas.drawCircle(diameter, diameter, diameter, paint);

        // SRC_IN keeps the image only where the circle has alpha, so the circle's alpha shapes the
        // result and its color does not show.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(selectedBitmap, rect, rect, paint);

        return cr;
    }

}
