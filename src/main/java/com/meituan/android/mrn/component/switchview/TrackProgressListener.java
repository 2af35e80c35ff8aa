/*
 * Feeds each frame of the press animation into the SwitchView; SwitchView.animatePress creates one
 * for each press animator.
 */
package com.meituan.android.mrn.component.switchview;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画更新器 - 用于更新轨道形变progress
 */
public final class TrackProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    private final SwitchView switchView;

    public TrackProgressListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object[] args = {valueAnimator};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "76d4a8631250379592e5612f463a1523", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "76d4a8631250379592e5612f463a1523");
            return;
        }
        SwitchView.setTrackProgress(this.switchView, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        // thumbStretch is set to the same value as trackProgress, so the thumb stretches in step
        // with the track shape; onDraw reads the two under different conditions depending on
        // checked. invalidate then schedules the onDraw that shows both.
        SwitchView.setThumbStretch(this.switchView, SwitchView.getTrackProgress(this.switchView));
        this.switchView.invalidate();
    }
}
