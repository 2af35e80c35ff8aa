package com.squareup.picasso;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class r extends Drawable implements Animatable {

    /**
     * A constant to indicate that the resource should repeat forever.
     */
    public static final int d = -1;

    /**
     * A constant to indicate that the resource should perform no loops.
     */
    public static final int e = 0;

    /**
     * Return {@code true} if this drawable is ready to be drawn.
     */
    public abstract boolean a();

    /**
     * Set the number of times to repeat the animation.
     *
     * @param loopCount The number of times the animated drawable should loop.
     *                  Use {@link #d} for infinite repeats.
     */
    public abstract void a(int loopCount);

    /**
     * Does nothing by default.
     */
    public void g() {
    }
}
