/*
 * Consumes every touch event that reaches it. Each event is forwarded to the touch target of the
 * current activity unless mock mode is enabled or no target exists.
 */
package com.meituan.android.uitool.biz.mark;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.LoadingHelper;
import com.meituan.android.uitool.utils.MockConfig;

public class PxeMarkFunView extends FrameLayout {
    public PxeMarkFunView(@NonNull Context context) {
        super(context);
    }

    public PxeMarkFunView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        View touchTarget = LoadingHelper.getTouchTarget(ActivityUtils2.getCurrentActivity());
        if (touchTarget != null && !MockConfig.isMockEnabled()) {
            touchTarget.dispatchTouchEvent(ev);
        }
        // Returning true without calling super means this view's own children never receive any
        // touch events.
        return true;
    }
}
