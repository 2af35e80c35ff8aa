/*
 * Crops a bitmap to a circle cut from its centred square. The result always has width and height
 * both equal to the shorter side of the input, and the area outside the circle is left
 * transparent.
 */
package com.meituan.epassport.manage.utils.imageloader.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.meituan.android.paladin.Paladin;
import com.squareup.picasso.e;

public class CircleCropTransFormation extends e {
    static {
        Paladin.record(6867301028863136017L);
    }

    public static final int VERSION = 1;
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.CircleCrop." + VERSION;


    public CircleCropTransFormation(Context context) {
        super(context);
    }

    @Override
    public Bitmap transform(Bitmap toTransform) {
        // Example: for a 300x200 input, size is 200, x is (300-200)/2 = 50 and y is 0.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // A square input needs no shift. Otherwise, translating by (-50, 0) in the example moves
        // the centred 200x200 square to the origin.
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        // In the example, r is 100, so the circle is centred at (100,100) and touches all four
        // edges.
        canvas.drawCircle(r, r, r, paint);
        return bitmap;
    }

    @Override
    public String key() {
        // The key is the same for every instance because there is no per-instance parameter.
        return ID;
    }
}
