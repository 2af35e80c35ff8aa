/*
 * Fans out each Glide load outcome, in a fixed order, to reporter a, listener b, the static
 * Picasso.d and callback c; a and b are skipped when null, and only c's answer reaches Glide.
 */
package com.squareup.picasso;

import android.view.View;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Passes load results on to the reporter, the wrapped listener, the global listener and the callback.
 */
final class m<T, R> implements RequestListener<T, R> {
    private o<T, R> a;
    private String d;
    private RequestListener<T, R> b;
    private af<T, R> c;

    m(o<T, R> reporter, String moduleName, RequestListener<T, R> delegate) {
        this.a = reporter;
        this.d = moduleName;
        this.b = delegate;
    }

    /**
     * Set after construction; until it is called both handlers return false, which lets Glide go
     * on with its own target handling.
     */
    final void a(af<T, R> callback) {
        this.c = callback;
    }

    @Override
    public final boolean onException(Exception exception, T t, Target<R> target, boolean isFirstResource) {
        if (a != null) {
            View view = null;
            // Only a ViewTarget exposes a view; for any other target the reporter receives null.
            if (target instanceof com.bumptech.glide.request.target.ViewTarget) {
                view = ((com.bumptech.glide.request.target.ViewTarget) target).getView();
            }
            a.a(exception, t, view, d, isFirstResource);
        }
        if (b != null) {
            b.onException(exception, t, target, isFirstResource);
        }

        Picasso.d.onException(exception, t, target, isFirstResource);
        // The results from b and Picasso.d are ignored; Picasso.d is called with no null check, so
        // it must be set before any load finishes.
        return c != null && c.onException(exception, t, isFirstResource);
    }

    @Override
    public final boolean onResourceReady(R r, T t, Target<R> target, boolean isFromCache, boolean isFirstResource) {
        if (a != null) {
            View view = null;
            if (target instanceof com.bumptech.glide.request.target.ViewTarget) {
                view = ((com.bumptech.glide.request.target.ViewTarget) target).getView();
            }
            a.a(r, t, view, isFromCache, isFirstResource);
        }
        if (b != null) {
            b.onResourceReady(r, t, target, isFromCache, isFirstResource);
        }

        Picasso.d.onResourceReady(r, t, target, isFromCache, isFirstResource);
        return c != null && c.onResourceReady(r, t, isFromCache, isFirstResource);
    }
}
