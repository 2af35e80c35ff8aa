/*
 * A Glide ImageViewTarget that shows a GlideDrawable in an ImageView. A still image is wrapped in
 * a SquaringDrawable sized to the view width when both the view and the image are close to square.
 * Any Glide animation then runs, after which the loop count is applied and the drawable is
 * started. The drawable last shown through showResource is kept in currentDrawable, so onStart and
 * onStop can restart or stop it when the lifecycle changes.
 */
package com.squareup.picasso;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SquaringDrawable;

/**
 * Shows a GlideDrawable in an ImageView and starts or stops its animation through onStart and onStop.
 */
class DrawableImageViewTarget extends ImageViewTarget<GlideDrawable> {
    /**
     * An aspect ratio counts as square when it lies within 0.95 to 1.05. For example, a 100x98
     * view gives 1.0204 and passes.
     */
    private static final float aspectRatioTolerance = 0.05f;
    private int loopCount;
    private GlideDrawable currentDrawable;

    @Override
    protected final void setResource(GlideDrawable o) {
        // Sets the drawable directly and bypasses showResource, so there is no squaring, no loop
        // count and no start.
        applyResource(o);
    }

    @Override
    public void onResourceReady(GlideDrawable o, GlideAnimation<? super GlideDrawable> transition) {
        // The ready path goes through showResource, which is the only path that squares, loops and
        // starts the drawable.
        setResource(o, transition);
    }

    private DrawableImageViewTarget(ImageView view) {
        this(view, -1);
    }

    /**
     * loopCount is passed to setLoopCount on every drawable shown. The one-argument constructor
     * uses -1.
     */
    public DrawableImageViewTarget(ImageView view, int loopCount) {
        super(view);
        this.loopCount = loopCount;
    }

    public void setResource(GlideDrawable resource, GlideAnimation<? super GlideDrawable>
            transition) {
        showResource(resource, transition);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // errorDrawable may be null, and ImageView.setImageDrawable(null) clears the current
        // image.
        setDrawable(errorDrawable);
    }

    public final void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    final void showResource(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
        if (!resource.isAnimated()) {
            final ImageView view = this.view;
            // Float division means a view of zero height or width gives infinity or NaN rather
            // than an exception. Such a value fails the tolerance test, so nothing is squared.
            // Example: a 200x200 view and a 512x500 image give 1.0 and 1.024, so the image is
            // wrapped at width 200.
            float viewAspectRatio = (float) view.getWidth() / view.getHeight();
            float drawableAspectRatio = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
            if (Math.abs(viewAspectRatio - 1f) <= aspectRatioTolerance && Math.abs(drawableAspectRatio - 1f) <= aspectRatioTolerance) {
                // 视图和图片都接近正方形时，按视图宽度包装
                resource = new SquaringDrawable(resource, view.getWidth());
            }
        }
        // When animate returns true, setting the image is left to the transition. In every other
        // case the drawable is set directly.
        if (transition == null || !transition.animate(resource, this)) {
            applyResource(resource);
        }
        // Keep the resource for onStart/onStop and start the animation.
        this.currentDrawable = resource;
        // This runs for every resource, animated or not, and uses the possibly wrapped drawable
        // that was just stored.
        resource.setLoopCount(loopCount);
        resource.start();
    }

    private void applyResource(GlideDrawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public final void onStart() {
        // currentDrawable is null until showResource has run once, so lifecycle calls that come
        // earlier do nothing.
        if (currentDrawable != null) {
            currentDrawable.start();
        }
    }

    @Override
    public final void onStop() {
        if (currentDrawable != null) {
            currentDrawable.stop();
        }
    }


}
