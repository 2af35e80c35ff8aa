package com.meituan.metrics.window.callback;

import android.app.Activity;
import android.view.MotionEvent;

/** Told by WindowCallbackWrapper before and after a touch event is dispatched to the window. */
public interface WindowTouchListener {
    void beforeDispatchTouchEvent(Activity activity, MotionEvent motionEvent);

    void afterDispatchTouchEvent(Activity activity, MotionEvent motionEvent);
}
