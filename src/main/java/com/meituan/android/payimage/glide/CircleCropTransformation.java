/*
 * Glide bitmap transformation that turns any input into a circular image. transform hands the
 * bitmap to cropToCircle, which cuts the centred square and paints it onto a square ARGB_8888
 * bitmap as an anti-aliased circle. Both methods first ask PatchProxy whether a patch replaces
 * them, and the output size comes only from the input's shorter side, never from outWidth or
 * outHeight.
 */
package com.meituan.android.payimage.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CircleCropTransformation extends BitmapTransformation {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CircleCropTransformation(Context context) {
        super(context);
    }

    // Takes the centred square of the bitmap and draws it as a circle.
    private static Bitmap cropToCircle(BitmapPool pool, Bitmap bitmap) {
        Object[] args = {pool, bitmap};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports a patch for this static method, the patch's returned bitmap
        // replaces everything below.
        if (PatchProxy.isSupport(args, null, redirect, true, "b6678a4b46e74987fd48c5e5417e42f3", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(args, null, redirect, true, "b6678a4b46e74987fd48c5e5417e42f3");
        } else if (bitmap == null) {
            return null;
        } else {
            // The side is the shorter edge: for a 300x200 bitmap min is 200, the square starts at
            // x=(300-200)/2=50, y=0, so 50 columns are dropped on each side.
            int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap.getHeight() - min) / 2, min, min);
            Bitmap result = pool.get(min, min, Bitmap.Config.ARGB_8888);
            // If pool.get gives no bitmap, a new one of the same size and config is allocated.
            if (result == null) {
                result = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(createBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // Centre and radius are both half the side, so for min 200 the circle sits at
            // (100,100) with radius 100 and touches all four edges.
            float f = min / 2.0F;
            canvas.drawCircle(f, f, f, paint);
            return result;
        }
    }

    @Override
    public final String getId() {
        // Glide 3 uses this id in its cache keys, so every instance counts as the same
        // transformation.
        return getClass().getName();
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        Object[] args = {pool, bitmap, new Integer(outWidth), new Integer(outHeight)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e5a55e2d99ee2684ba540ea552ca7c5a", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(args, this, redirect, false, "e5a55e2d99ee2684ba540ea552ca7c5a");
        }
        // The crop method's own patch is checked here too, so a patch for it takes effect on this
        // path as well; a null bitmap returns null without cropping.
        Object[] cropArgs = {pool, bitmap};
        ChangeQuickRedirect cropRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(cropArgs, null, cropRedirect, true, "b6678a4b46e74987fd48c5e5417e42f3", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(cropArgs, null, cropRedirect, true, "b6678a4b46e74987fd48c5e5417e42f3");
        }
        return bitmap == null ? null : cropToCircle(pool, bitmap);
    }

    static {
        Paladin.record(-7578902006560135717L);
    }
}
