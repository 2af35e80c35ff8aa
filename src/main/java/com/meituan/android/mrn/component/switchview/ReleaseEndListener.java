/*
 * Ends a tap on the switch: when the release animation that slid the thumb finishes, it flips the
 * SwitchView's checked state and reports the new value to JavaScript.
 */
package com.meituan.android.mrn.component.switchview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束监听器 - 用于切换开关状态并发送change事件
 */
public final class ReleaseEndListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private final SwitchView switchView;

    public ReleaseEndListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Object[] args = {animator};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "09cf34b538ed70c853d65c4570d44540", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "09cf34b538ed70c853d65c4570d44540");
            return;
        }
        super.onAnimationEnd(animator);
        // setValue must run before the event so that topChange carries the flipped value; it also
        // snaps the track and stretch values to match the new state.
        this.switchView.setValue(!SwitchView.isChecked(this.switchView));
        SwitchView.emitChangeEvent(this.switchView);
    }
}
