/*
 * Plays a frame animation taken from the view's background, starting it when the view attaches or
 * becomes visible and stopping it when the view is detached or gone.
 */
package com.meituan.android.mrn.components;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class MRNProgressBar extends ImageView {
    private AnimationDrawable animationDrawable;

    public MRNProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The background is read only here, once the XML attributes are applied; a background set
     * later is not captured, and a non-animation background leaves the field null so every hook
     * below does nothing.
     */
    public MRNProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Drawable drawable = getBackground();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) drawable;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The value is the visibility of changedView, which may be an ancestor; INVISIBLE matches
        // neither branch, so the animation keeps its current state.
        if (visibility == GONE) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        } else if (visibility == VISIBLE) {
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the start in onAttachedToWindow.
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }
}
