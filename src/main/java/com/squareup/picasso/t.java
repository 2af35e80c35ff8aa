package com.squareup.picasso;

import android.graphics.drawable.Drawable;

/**
 * Target of a drawable load. Every callback is empty by default; getSize asks for the original
 * size (Integer.MIN_VALUE for both sides) unless overridden.
 */
public abstract class t {

    public void onResourceReady(r resource, Picasso.LoadedFrom from) {
    }

    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }

    public void onLoadStarted(Drawable placeholder) {
    }

    public void getSize(ah sizeCallback) {
        sizeCallback.a(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
