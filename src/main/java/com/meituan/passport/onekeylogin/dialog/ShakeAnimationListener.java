/*
 * When the agreement text's shake ends, asks the owning fragment for the popup offset (computed
 * once, then cached) and shows the tip popup at the target view; start and repeat do nothing.
 */
package com.meituan.passport.onekeylogin.dialog;

import android.view.View;
import android.view.animation.Animation;

final class ShakeAnimationListener implements Animation.AnimationListener {

    private final OperatorLoginDialogFragment owner;

    private final View target;

    ShakeAnimationListener(OperatorLoginDialogFragment owner, View target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.showTipPopup(target, owner.calcPopupOffset());
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
