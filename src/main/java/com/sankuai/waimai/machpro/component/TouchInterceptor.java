package com.sankuai.waimai.machpro.component;

import android.view.MotionEvent;
import android.view.View;

/**
 * A component's own touch handling, run before the listener script registered
 * (ComponentTouchListener); returns whether it consumed the event.
 */
public interface TouchInterceptor {
    boolean onTouch(View v, MotionEvent event);
}
