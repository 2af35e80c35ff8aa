package com.squareup.picasso;

import android.graphics.drawable.Drawable;

/**
 * A Target whose failure and prepare callbacks do nothing, so only onBitmapLoaded is needed.
 */
public abstract class ai implements Target {
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
