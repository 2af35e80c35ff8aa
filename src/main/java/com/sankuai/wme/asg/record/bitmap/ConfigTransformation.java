package com.sankuai.wme.asg.record.bitmap;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Brings a loaded bitmap to the ARGB_8888 config, the form the image matcher reads pixels in. A
 * bitmap already in that config is returned as it is.
 */
public final class ConfigTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        if (source.getConfig() == Bitmap.Config.ARGB_8888) {
            return source;
        }
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, false);
        // Picasso requires the source to be recycled when a different bitmap is returned.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "config_argb_8888";
    }
}
