package com.squareup.picasso;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows an AnimatedDrawableBase in an ImageView and starts or stops its animation through f and g.
 */
class DrawableImageViewTarget extends com.bumptech.glide.request.target.f {
    private static final float aspectRatioTolerance = 0.05f;
    private int loopCount;
    private AnimatedDrawableBase currentDrawable;

    @Override
    protected final void a(Object o) {
        // The cast is unchecked, so any other type throws ClassCastException.
        applyResource((AnimatedDrawableBase) o);
    }

    @Override
    public void a(Object o, com.bumptech.glide.request.animation.e transition) {
        setResource((AnimatedDrawableBase) o, transition);
    }

    private DrawableImageViewTarget(ImageView view) {
        // A loop count of -1 is passed unchanged to setLoopCount.
        this(view, -1);
    }

    public DrawableImageViewTarget(ImageView view, int loopCount) {
        super(view);
        this.loopCount = loopCount;
    }

    public void setResource(AnimatedDrawableBase resource, com.bumptech.glide.request.animation.e<? super AnimatedDrawableBase>
            transition) {
        showResource(resource, transition);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        setDrawable(errorDrawable);
    }

    final void setDrawable(Drawable drawable) {
        ((ImageView) b).setImageDrawable(drawable);
    }

    final void showResource(AnimatedDrawableBase resource, com.bumptech.glide.request.animation.e<? super AnimatedDrawableBase> transition) {
        if (!resource.isReady()) {
            final ImageView view = (ImageView) b;
            // This is float division. A zero height gives Infinity or NaN, which fails the
            // tolerance test, so no wrapping happens.
            float viewAspectRatio = (float) view.getWidth() / view.getHeight();
            float drawableAspectRatio = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
            // For example, a 100x103 view gives 0.971, which is 0.029 off 1 and within 0.05, so it
            // counts as square. Both ratios must pass.
            if (Math.abs(viewAspectRatio - 1f) <= aspectRatioTolerance && Math.abs(drawableAspectRatio - 1f) <= aspectRatioTolerance) {
                // 视图和图片都接近正方形时，按视图宽度包装
                resource = new com.bumptech.glide.request.target.l(resource, ((ImageView) b).getWidth());
            }
        }
        // When the transition is null or its a() returns false, the drawable is set directly.
        if (transition == null || !transition.a(resource, this)) {
            applyResource(resource);
        }
        // Keep the resource for onStart/onStop and start the animation.
        this.currentDrawable = resource;
        // The loop count is set before start so the first run already uses it.
        resource.setLoopCount(loopCount);
        resource.start();
    }

    private void applyResource(AnimatedDrawableBase drawable) {
        ((ImageView) b).setImageDrawable(drawable);
    }

    @Override
    public final void f() {
        // This is null until the first showResource call, so earlier calls do nothing.
        if (currentDrawable != null) {
            currentDrawable.start();
        }
    }

    @Override
    public final void g() {
        if (currentDrawable != null) {
            currentDrawable.stop();
        }
    }


}
