/*
 * Turns a decoded bitmap into a rounded-corner image of the requested size for the image loader.
 * transform first center-crops the bitmap to exactly width by height. It then paints the result
 * through a BitmapShader onto a new ARGB_8888 bitmap as a rounded rectangle, using either the
 * fixed corner radius or, when circle is set, radii of half each side.
 */
package com.sankuai.wme.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

public class RoundAndCenterCropTransform implements BitmapTransformation {

    private static final String TAG = "RoundAndCenterCropTransform";

    static {
        Paladin.record(54509942382636958L);
    }

    /**
     * When true, the corner radii are half the bitmap's width and height, which draws a circle for
     * a square bitmap and an oval otherwise.
     */
    public boolean circle;
    /**
     * Corner radius in pixels, converted from dp once at construction.
     */
    public float radius = 0f;

    public RoundAndCenterCropTransform() {
        // The default corner radius is 3dp.
        this(3);
    }

    private RoundAndCenterCropTransform(Context context, boolean circle) {
        this.circle = circle;
    }

    public RoundAndCenterCropTransform(int radiusDp) {
        // Reads the display density through the application context from AppEnv.
        radius = dpToPx(AppEnv.getAppContext(), radiusDp);
    }

    @Override
    public final Bitmap transform(Bitmap bitmap, int width, int height) {
        return roundCenterCrop(bitmap, width, height);
    }

    private Bitmap roundCenterCrop(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }

        Bitmap result = centerCropBitmap(bitmap, width, height);
        // If cropping fails, the original bitmap is rounded uncropped, so the output then has the
        // source size rather than width by height.
        if (result == null) {
            AppLogger.logError(TAG, "centerCrop return null");
        } else {
            bitmap = result;
        }

        // The output is ARGB_8888 so that the corners outside the rounded rectangle stay
        // transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        if (circle) {
            canvas.drawRoundRect(rectF, bitmap.getWidth() / 2, bitmap.getHeight() / 2, paint);
        } else {
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        return output;
    }

    private static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel for positive values: 3dp at density 2.0 gives 6.5, which
        // truncates to 6, and at density 1.5 it gives 5.0, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Bitmap centerCropBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }

        // When the bitmap is already the target size, the same bitmap is returned without copying.
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }

        Matrix m = new Matrix();
        float scale;
        float dx = 0;
        float dy = 0;
        // Cross-multiplying compares aspect ratios without division. For example, 200x100 into
        // 100x100 gives 20000 > 10000, so scale = 1 and dx = (100 - 200) * 0.5 = -50, and 50
        // pixels on each side fall outside the canvas.
        if (bitmap.getWidth() * height > width * bitmap.getHeight()) {
            scale = (float) height / (float) bitmap.getHeight();
            dx = (width - bitmap.getWidth() * scale) * 0.5f;
        } else {
            scale = (float) width / (float) bitmap.getWidth();
            dy = (height - bitmap.getHeight() * scale) * 0.5f;
        }

        m.setScale(scale, scale);
        // For the negative offsets of a crop, the cast truncates toward zero, so dx = -50 becomes
        // (int) -49.5 = -49.
        m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        Bitmap result = Bitmap.createBitmap(width, height, getSafeConfig(bitmap));

        if (result != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                // Copies the source's alpha flag so that an opaque source yields a result marked
                // opaque.
                result.setHasAlpha(bitmap.hasAlpha());
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
            canvas.drawBitmap(bitmap, m, paint);
        }

        return result;
    }

    private static Bitmap.Config getSafeConfig(Bitmap bitmap) {
        // getConfig returns null for bitmaps whose format has no public Config, so ARGB_8888 is
        // used in that case.
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

}
