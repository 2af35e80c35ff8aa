/*
 * Feeds each frame of the release animation into the SwitchView: the animated float becomes
 * thumbPosition, and the view is asked to redraw. SwitchView.animateRelease creates one for each
 * release animator, which runs between the current thumbPosition and 0 or 1.
 */
package com.meituan.android.mrn.component.switchview;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/***
 * 动画更新器 - 用于更新thumb位置（滑块移动）
 */
public final class ThumbPositionListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    private final SwitchView switchView;

    public ThumbPositionListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object[] args = {valueAnimator};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ad9892b471b0dcf27cdd69bbf105b67a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ad9892b471b0dcf27cdd69bbf105b67a");
            return;
        }
        // The animated value is a Float because the animator is built with ValueAnimator.ofFloat.
        SwitchView.setThumbPosition(this.switchView, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        this.switchView.invalidate();
    }
}
