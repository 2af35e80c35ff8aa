/*
 * Clips a bitmap to a rounded rectangle, or to an oval when circle is set. It does this by
 * painting the bitmap through a clamped BitmapShader onto a new transparent ARGB_8888 bitmap of
 * the same size, so the corners outside the shape stay empty. The corner radius is fixed at
 * construction by converting dp to pixels with the app context's density. transform delegates to
 * roundBitmap, and neither uses the width and height arguments for sizing.
 */
package com.sankuai.wme.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.common.AppEnv;

public final class RoundedBitmapTransform implements BitmapTransformation {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8379695464176031798L);
    }



    /**
     * Radius in pixels, already converted from dp and rounded to a whole number by dpToPx.
     */
    public float cornerRadius = 0;

    /**
     * When true, the radii become half the bitmap's width and height and cornerRadius is ignored;
     * it defaults to false.
     */
    public boolean circle;

    public RoundedBitmapTransform(int radius) {
        super();
        this.cornerRadius = dpToPx(AppEnv.getAppContext(), radius);
    }

    public RoundedBitmapTransform() {
        this(3);
    }

    /**
     * Rounds half up for positive input: at density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, which is 5
     * px; at density 2.0 it gives 6.5, which truncates to 6 px.
     */
    private static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private Bitmap roundBitmap(Bitmap bitmap, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "b05fa07ba74e72aae1caadaef81497e8", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "b05fa07ba74e72aae1caadaef81497e8");
        }
        if (bitmap == null) {
            return null;
        }
        // The output always matches the source size; the width and height parameters are not
        // consulted, and a null source returns null before this point.
        Bitmap output =
                Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        final RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        if (circle) {
            // The integer division makes a 101 x 60 bitmap use radii 50 and 30, which draws an
            // ellipse rather than a circle for non-square input.
            canvas.drawRoundRect(rectF, bitmap.getWidth() / 2, bitmap.getHeight() / 2, paint);
        } else {
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        }

        return output;
    }

    @Override
    public final Bitmap transform(Bitmap bitmap, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "b05fa07ba74e72aae1caadaef81497e8", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "b05fa07ba74e72aae1caadaef81497e8");
        }
        return roundBitmap(bitmap, width, height);
    }
}
