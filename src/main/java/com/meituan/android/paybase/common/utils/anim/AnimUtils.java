package com.meituan.android.paybase.common.utils.anim;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Pay pages' small view animations.
 */
public final class AnimUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shakes the view sideways a few times, as a wrong-input hint (e.g. a finger that did not match).
     */
    public static void playAnimation(View view) {
        if (view == null) {
            return;
        }
        TranslateAnimation shake = new TranslateAnimation(0, 20, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }
}
