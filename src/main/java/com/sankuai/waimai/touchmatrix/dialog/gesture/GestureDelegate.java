/*
 * Touch hooks that a GestureControlFrameLayout forwards to when one is set.
 */
package com.sankuai.waimai.touchmatrix.dialog.gesture;

import android.view.MotionEvent;

public interface GestureDelegate {

    boolean handleTouchEvent(MotionEvent event);

    boolean interceptTouchEvent(MotionEvent ev);
}
