/*
 * Rounds the corners of a bitmap. transform first passes the input through f.a with outWidth and
 * outHeight, then roundCrop draws that bitmap onto a same-sized ARGB_8888 bitmap. The drawing uses
 * a round rectangle whose corner radius is radius.
 */
package com.meituan.epassport.manage.utils.imageloader.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.meituan.android.paladin.Paladin;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.bitmap.f;
import com.squareup.picasso.e;
import com.squareup.picasso.q;

public class CenterCropRoundCornerTransform extends e {

    static {
        Paladin.record(-922324758498566638L);
    }

    public int radius = 0;
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.CenterCropRoundCornerTransform";

    public CenterCropRoundCornerTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap toTransform) {
        return roundCrop(Picasso.c(), f.a(toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(q pool, Bitmap source) {
        // If source is null, no result bitmap is requested and transform returns null.
        if (source == null) return null;
        Bitmap result = pool.a(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // If pool.a yields null, a fresh bitmap of the same size is allocated instead, so result
        // is never null past this point.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP tiling is harmless here because the rectangle is exactly the source size, so the
        // shader is never sampled outside the bitmap.
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The radius is used for both the x and y corner radii, so corners are circular arcs. A
        // radius of 0 draws plain square corners.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String key() {
        // With radius 8, the key is the ID string followed by "8".
        return ID + radius;
    }
}
