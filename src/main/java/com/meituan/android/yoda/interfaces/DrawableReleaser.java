package com.meituan.android.yoda.interfaces;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.meituan.android.yoda.widget.drawable.RefreshDrawable;

/** Lets go of a drawable whose view goes: stops its animation and drops its view callback. */
public enum DrawableReleaser {
    INSTANCE;

    public void release(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        if (drawable instanceof RefreshDrawable) {
            ((RefreshDrawable) drawable).setRefreshing(false);
        } else if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setCallback(null);
    }
}
