/*
 * Provides a Glide Target base that reports a fixed size as soon as Glide asks and stores the
 * Request that Glide attaches. Delivering the loaded resource is left to subclasses. The
 * load-start and lifecycle callbacks are final no-ops, except onDestroy, which subclasses may
 * override.
 */
package top.brinonor.imagescanner.thumb;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public abstract class SizedTarget<T> implements Target<T> {
    /**
     * Both values are fixed at construction and handed back unchanged by getSize.
     */
    private final int width;
    private final int height;
    @Nullable private Request request;

    public SizedTarget() {
        // Integer.MIN_VALUE equals Target.SIZE_ORIGINAL, so this constructor asks Glide to load at
        // the resource's original dimensions.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    SizedTarget(int width, int height) {
        // Each dimension must be greater than 0 or equal to SIZE_ORIGINAL. For example, (100, 0)
        // throws, while (100, SIZE_ORIGINAL) passes.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height);
        }
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        // Answers immediately on the calling thread, so Glide never waits for a layout pass.
        cb.onSizeReady(width, height);
    }

    @Override
    public final void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Override
    @Nullable
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public final void onStart() {
        // Do nothing.
    }

    @Override
    public final void onStop() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }
}
