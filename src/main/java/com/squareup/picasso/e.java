package com.squareup.picasso;

import android.content.Context;

/**
 * Bitmap transformation that keeps a context and the output size (see ContextBitmapTransform).
 */
public abstract class e extends ContextBitmapTransform {
    public e(Context context) {
        super(context);
    }
}
