package com.sankuai.android.share.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.sankuai.common.utils.BitmapUtils;
import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds a bitmap's corners by radius px, inset by margin px.
 */
public class RoundedCornersTransformation implements Transformation {

    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = BitmapUtils.roundCorners(source, radius, margin);
        // Picasso expects the source to be recycled when a new bitmap is returned.
        if (output != source) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ")";
    }
}
