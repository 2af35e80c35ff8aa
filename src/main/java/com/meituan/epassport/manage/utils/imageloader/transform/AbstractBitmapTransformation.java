/*
 * Connects the two transform shapes by forwarding e's transform(Bitmap) to transfromBitmap,
 * passing the inherited outWidth and outHeight.
 */
package com.meituan.epassport.manage.utils.imageloader.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.e;

public abstract class AbstractBitmapTransformation extends e implements Transformation {

    public AbstractBitmapTransformation(Context context) {
        super(context);
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        return transfromBitmap(bitmap, outWidth, outHeight);
    }
}
