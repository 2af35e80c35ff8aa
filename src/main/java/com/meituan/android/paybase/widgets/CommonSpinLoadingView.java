package com.meituan.android.paybase.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The pay pages' spinning loading mark (pull-to-refresh header and load-more footer): spins while
 * refreshing or loading, stands still after stopAnimation.
 */
public class CommonSpinLoadingView extends ProgressBar {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonSpinLoadingView(Context context) {
        super(context);
    }

    public CommonSpinLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSpinLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startRefreshing() {
        spin();
    }

    public void startLoading() {
        spin();
    }

    public void stopAnimation() {
        clearAnimation();
    }

    private void spin() {
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }
}
