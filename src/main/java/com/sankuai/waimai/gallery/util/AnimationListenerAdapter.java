/*
 * Lets a listener implement only onAnimationEnd, since the start and repeat callbacks of
 * Animation.AnimationListener get empty bodies here.
 */
package com.sankuai.waimai.gallery.util;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public void onAnimationStart(Animation animation) {
    }

    public abstract void onAnimationEnd(Animation animation);

    public void onAnimationRepeat(Animation animation) {
    }
}
