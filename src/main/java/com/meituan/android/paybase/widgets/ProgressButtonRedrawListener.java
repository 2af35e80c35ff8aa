/*
 * Redraws a ProgressButton on each frame of its ValueAnimator. The factory binds one listener to
 * one button, and onAnimationUpdate calls that button's invalidate. Any dispatch from PatchProxy
 * replaces the redraw.
 */
package com.meituan.android.paybase.widgets;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画每帧更新时重绘按钮
 */
public final class ProgressButtonRedrawListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProgressButton progressButton;

    private ProgressButtonRedrawListener(ProgressButton param) {
        this.progressButton = param;
    }

    /**
     * Meant to be added to the button's animator with addUpdateListener. Each call gives a new
     * listener instance.
     */
    public static ValueAnimator.AnimatorUpdateListener createListener(ProgressButton param) {
        return new ProgressButtonRedrawListener(param);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ProgressButton progressButton = this.progressButton;
        Object[] objArr = {animator};
        ChangeQuickRedirect changeQuickRedirect2 = ProgressButton.changeQuickRedirect;
        // When PatchProxy.isSupport accepts the frame update, accessDispatch handles it and the
        // button is not invalidated here.
        if (PatchProxy.isSupport(objArr, progressButton, changeQuickRedirect2, false, "67b8e5637683236ca67c492dc28b84ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, progressButton, changeQuickRedirect2, false, "67b8e5637683236ca67c492dc28b84ea");
        } else {
            // invalidate, not postInvalidate, is used here. This is because it is called from the
            // animator's update callback.
            progressButton.invalidate();
        }
    }
}
