/*
 * A base image target with empty load callbacks, holding a Glide Target set through setTarget. Its
 * getSize calls back at once with Integer.MIN_VALUE for both width and height.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BaseTarget {

    com.bumptech.glide.request.target.Target target;

    void setTarget(com.bumptech.glide.request.target.Target target) {
        this.target = target;
    }

    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    }

    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    public void getSize(SizeCallback onSizeReady) {
        // Integer.MIN_VALUE is the same value as BitmapLoadCallback.UNSET_VALUE. The callback runs
        // on the calling thread before getSize returns.
        onSizeReady.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

}
