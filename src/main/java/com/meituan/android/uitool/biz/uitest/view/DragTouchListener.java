/*
 * Lets a finger on the drag bar move an AttrEditDialog window by the distance moved since the
 * previous touch event. Both axes are kept within the screen minus the window's size.
 */
package com.meituan.android.uitool.biz.uitest.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;

public final class DragTouchListener implements View.OnTouchListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AttrEditDialog dialog;
    /**
     * Raw screen position of the previous event; each move measures its delta from here.
     */
    public float lastRawX;
    public float lastRawY;

    public DragTouchListener(AttrEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float dx = event.getRawX() - lastRawX;
                final float dy = event.getRawY() - lastRawY;
                final Window window = dialog.getWindow();
                final WindowManager.LayoutParams params =
                        window.getAttributes();
                // Example: screen width 1080, window width 1035, x = 40, dx = +20 gives min(45,
                // 60) = 45, so the window stops at the right edge. The int cast drops any fraction
                // of a pixel from each step.
                params.x = (int) Math.max(Math.min(DisplayUtils
                        .getScreenWidth() - params.width, params.x + dx), 0);
                params.y = (int) Math.max(Math.min(DisplayUtils
                        .getScreenHeight() - params.height, params.y + dy), 0);
                window.setAttributes(params);
                // Resetting the reference point makes each move incremental, so deltas do not
                // accumulate from the ACTION_DOWN point.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            default:
                break;
        }
        // Returning true consumes the gesture, which is needed to keep receiving the ACTION_MOVE
        // events after ACTION_DOWN.
        return true;
    }
}
