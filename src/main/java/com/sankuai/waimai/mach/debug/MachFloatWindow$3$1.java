/*
 * Update listener for the snap animation started by the drag listener: each frame it writes the
 * animated integer into the floating window's layout x and applies the new layout.
 */
package com.sankuai.waimai.mach.debug;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MachFloatWindow$3$1 implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MachFloatWindow$3 listener;

    public MachFloatWindow$3$1(MachFloatWindow$3 listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "2382c57a90cca259d0ca75b66a77f4a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "2382c57a90cca259d0ca75b66a77f4a3");
            return;
        }
        // The animator that adds this listener is built with ValueAnimator.ofInt, so the animated
        // value is an Integer and the cast holds.
        MachFloatWindow.getLayoutParams(listener.window).x = (Integer)animator.getAnimatedValue();
        MachFloatWindow.updateLayout(listener.window);
    }
}
