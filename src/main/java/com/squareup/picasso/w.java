package com.squareup.picasso;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

public class w {
    /**
     * Null until a(Target) is called.
     */
    private Target a;

    final Target a() {
        return a;
    }

    final void a(Target target) {
        this.a = target;
    }

    /**
     * Callback when the load has failed. Note that {@code errorDrawable} can be null.
     *
     * @param errorDrawable Drawable to be used to populate the target.
     */
    public void a(Exception e, Drawable errorDrawable) {
    }

    private void a(Drawable drawable) {
    }

    /**
     * Callback when the drawable has successfully loaded.
     *
     * @param from The source of the loaded drawable
     */
    public void a(v drawable, Picasso.LoadedFrom from) {
    }

    private void a(com.bumptech.glide.request.Request request) {
    }

    private void b(Drawable drawable) {
    }

    /**
     * Reports Integer.MIN_VALUE for both width and height to the given ah.
     */
    private void a(ah cb) {
        cb.a(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
