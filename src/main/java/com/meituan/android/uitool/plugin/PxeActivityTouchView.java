/*
 * For every touch event it receives, this FrameLayout first passes the same event to the top
 * Activity reported by ActivityUtils2, unless that activity is null or marked as ignored. It then
 * runs normal dispatch to its own children.
 */
package com.meituan.android.uitool.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 把触摸事件同时分发给顶部Activity的View
 */
public class PxeActivityTouchView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5860608953993511152L);
    }
    public PxeActivityTouchView(@NonNull Context context) {
        super(context);
    }

    public PxeActivityTouchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        Activity topActivity = ActivityUtils2.getTopActivity();
        // Whatever the Activity does with the event has no effect on this view's result or on
        // whether its children get the event.
        if (topActivity != null && !ActivityUtils2.isIgnored(topActivity)) {
            topActivity.dispatchTouchEvent(ev);
        }

        // The return value comes only from this view's own dispatch.
        return super.dispatchTouchEvent(ev);
    }

}
