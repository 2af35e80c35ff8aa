/*
 * Circular image view that draws its own colored circle background with a drop shadow and fixes
 * its measured size from a 40 dp base diameter. On Lollipop and later the background is a plain
 * oval ShapeDrawable and the shadow comes from a 4 dp elevation. On older versions, the inner
 * CircleShadowShape paints a gradient ring under the circle, a shadow layer is set on the paint,
 * and shadowRadius padding on every side keeps the image inside the ring. The constructor scales
 * diameter and shadowRadius by screen density once, and onMeasure and the shape's draw read those
 * scaled values.
 */
package com.meituan.android.yoda.widget.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CircleImageView extends AppCompatImageView {
    public static ChangeQuickRedirect redirect;
    private static final int SHADOW_COLOR = 0x1E000000;
    private static final int GRADIENT_START_COLOR = 0x3D000000;
    private static final float SHADOW_OFFSET_X = 0.0f;
    private static final float SHADOW_OFFSET_Y = 1.75f;
    private static final float SHADOW_RADIUS = 3.5f;
    private static final int ELEVATION_DP = 4;
    /**
     * Base size in dp; the constructor turns it into pixels in place, so it must be scaled only
     * once.
     */
    private int diameter = 40;
    /**
     * Shadow width in pixels, 3.5 dp truncated; added on both sides in onMeasure and used as the
     * ring width in CircleShadowShape.
     */
    private int shadowRadius;

    static {
        PaladinResolver.record("ff0a99c340cebb6243b14371eecb8ffb");
    }

    public CircleImageView(final Context context, int color, final float elevation) {
        super(context);
        // Java requires super first, so the dispatch check follows it; if the dispatch takes over,
        // diameter keeps its unscaled 40.
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(color), Float.valueOf(elevation)}, this, redirect, false, "ab4ec30379f13b5f9e6c1aa4c9636b5c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(color), Float.valueOf(elevation)}, this, redirect, false, "ab4ec30379f13b5f9e6c1aa4c9636b5c");
            return;
        }
        final float density = context.getResources().getDisplayMetrics().density;
        final int shadowYOffset = (int) (density * SHADOW_OFFSET_Y);
        final int shadowXOffset = (int) (density * SHADOW_OFFSET_X);
        // Only the pre-Lollipop shape uses this; e.g. elevation 20 at density 2 gives 20 * 2 * 2 =
        // 80 px.
        final int circleDiameter = (int) (elevation * density * 2.0f);
        this.shadowRadius = (int) (SHADOW_RADIUS * density);
        this.diameter = (int) (this.diameter * density);
        final ShapeDrawable shapeDrawable;
        if (isLollipop()) {
            shapeDrawable = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, density * ELEVATION_DP);
        } else {
            shapeDrawable = new ShapeDrawable(new CircleShadowShape(shadowRadius, circleDiameter));
            ViewCompat.setLayerType(this, 1, shapeDrawable.getPaint());
            // The shadow is one shadowRadius wide, offset 0 on x and 1.75 dp down on y.
            shapeDrawable.getPaint().setShadowLayer(this.shadowRadius, shadowXOffset, shadowYOffset,
                    SHADOW_COLOR);
            this.setPadding(this.shadowRadius, this.shadowRadius, this.shadowRadius, this.shadowRadius);
        }
        // Set after either branch, so both backgrounds fill with the given color.
        shapeDrawable.getPaint().setColor(color);
        this.setBackgroundDrawable(shapeDrawable);
    }

    /**
     * Goes through the overridden setBackgroundColor, so it recolors the shape's paint, and
     * returns this for chaining.
     */
    private CircleImageView setColorChain(int color) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(color)}, this, redirect, false, "b8e533d71da57d2115531125d2688e16", 4611686018427387904L)) {
            return (CircleImageView) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(color)}, this, redirect, false, "b8e533d71da57d2115531125d2688e16");
        }
        setBackgroundColor(color);
        return this;
    }

    private boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, redirect, false, "689156a8021c37ae6381cc34a222d454", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, redirect, false, "689156a8021c37ae6381cc34a222d454");
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The incoming specs are overridden after super: the view becomes a square of diameter
        // plus a shadow band on each side, e.g. at density 2 that is 80 + 2 * 7 = 94 px.
        setMeasuredDimension(this.diameter + this.shadowRadius * 2, this.diameter + this.shadowRadius * 2);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(color)}, this, redirect, false, "e04735fe42b76dacbc7e389ba5f8361a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(color)}, this, redirect, false, "e04735fe42b76dacbc7e389ba5f8361a");
            return;
        }
        // Recolors the shape's paint instead of replacing the background, so the oval and shadow
        // stay; any other background is left untouched.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    /**
     * 自定义 阴影
     */
    private final class CircleShadowShape extends OvalShape {
        public static ChangeQuickRedirect redirect;
        private Paint shadowPaint;
        private int diameter;

        public CircleShadowShape(int shadowRadius, int circleDiameter) {
            if (PatchProxy.isSupport(new Object[]{CircleImageView.this, Integer.valueOf(shadowRadius), Integer.valueOf(circleDiameter)}, this, redirect, false, "428dfb2d161ecee8d86295b25db84ce5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CircleImageView.this, Integer.valueOf(shadowRadius), Integer.valueOf(circleDiameter)}, this, redirect, false, "428dfb2d161ecee8d86295b25db84ce5");
                return;
            }
            shadowPaint = new Paint();
            // Writes back the value the outer constructor already set, so the outer field and the
            // ring width agree.
            CircleImageView.this.shadowRadius = shadowRadius;
            this.diameter = circleDiameter;
            // Gradient centered at half the circle diameter, fading from translucent black to
            // transparent over shadowRadius.
            RadialGradient radialGradient = new RadialGradient(this.diameter / 2, this.diameter / 2,
                    CircleImageView.this.shadowRadius, new int[]{GRADIENT_START_COLOR, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(radialGradient);
        }

        @Override
        public final void draw(final Canvas canvas, final Paint paint) {
            if (PatchProxy.isSupport(new Object[]{canvas, paint}, this, redirect, false, "76b23ed53392ee4dca82ca698ef5d731", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{canvas, paint}, this, redirect, false, "76b23ed53392ee4dca82ca698ef5d731");
                return;
            }
            // Forces the fill opaque, overriding any alpha in the color set by the constructor or
            // setBackgroundColor.
            paint.setAlpha(255);
            final int viewWidth = CircleImageView.this.getWidth();
            final int viewHeight = CircleImageView.this.getHeight();
            // The ring is drawn first with radius diameter / 2 + shadowRadius, e.g. 40 + 7 = 47
            // px, so the opaque circle drawn next covers all but its outer band.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (this.diameter / 2)
                    + CircleImageView.this.shadowRadius, shadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (this.diameter / 2), paint);
        }
    }
}
