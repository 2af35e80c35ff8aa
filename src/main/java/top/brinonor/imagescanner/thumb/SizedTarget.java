package top.brinonor.imagescanner.thumb;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.m;
import com.bumptech.glide.util.k;

public abstract class SizedTarget<T> implements m<T> {
    private final int width;
    private final int height;
    @Nullable private com.bumptech.glide.request.b request;

    /**
     * Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the default constructor asks for the
     * source size.
     */
    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    SizedTarget(int width, int height) {
        // Throws at construction, so an invalid size never reaches a load.
        if (!k.a(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height);
        }
        this.width = width;
        this.height = height;
    }

    @Override
    public final void a(@NonNull com.bumptech.glide.request.target.k cb) {
        // Always reports the fixed width and height to cb at once.
        cb.a(width, height);
    }

    @Override
    public final void a(@Nullable com.bumptech.glide.request.b request) {
        this.request = request;
    }

    /**
     * Returns the last stored value, or null if none was stored.
     */
    @Override
    @Nullable
    public final com.bumptech.glide.request.b k_() {
        return request;
    }

    @Override
    public final void a(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public final void f() {
        // Do nothing.
    }

    @Override
    public final void g() {
        // Do nothing.
    }

    /**
     * The only hook that is not final, so subclasses may override it.
     */
    @Override
    public void h() {
        // Do nothing.
    }
}
