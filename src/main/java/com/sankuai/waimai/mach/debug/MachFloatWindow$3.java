/*
 * Drags the floating debug button across the screen and, on release, slides it to the nearer side
 * edge. ACTION_DOWN records where inside the view the finger landed. ACTION_MOVE rewrites the
 * MachFloatWindow's shared WindowManager.LayoutParams through its static accessors and applies
 * them. ACTION_UP may forward a click, then picks an edge and animates the x offset there. The
 * fields carry state from one event to the next within a gesture, so they depend on DOWN arriving
 * before MOVE and UP.
 */
package com.sankuai.waimai.mach.debug;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MachFloatWindow$3 implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MachFloatWindow window;
    /**
     * Touch point relative to the view's own top-left corner at ACTION_DOWN. Subtracting it from
     * raw screen coordinates keeps that same point under the finger while dragging.
     */
    public int downX;
    public int downY;
    /**
     * Set true on every ACTION_DOWN and cleared once the finger has travelled touchSlop or more on
     * either axis. If it is still true at ACTION_UP, the gesture is forwarded as a click.
     */
    public boolean moved;
    /**
     * Snap destination computed at ACTION_UP and read by startSnapAnimation.
     */
    public int targetX;
    public final int touchSlop;

    public MachFloatWindow$3(MachFloatWindow window, int slop) {
        this.window = window;
        this.touchSlop = slop;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{v,event}, this, changeQuickRedirect, false, "a605cd5070f7869342cdd0c09aeffd2b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{v,event}, this, changeQuickRedirect, false, "a605cd5070f7869342cdd0c09aeffd2b");
        }
        Log.d("click", "onTouch: " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                moved = true;

                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(downX - event.getX()) >= touchSlop
                        || Math.abs(downY - event.getY()) >= touchSlop) {
                    moved = false;
                }
                // Example: rawX 600 and downX 30 put the window's left edge at x = 570.
                MachFloatWindow.getLayoutParams(window).x = (int) (event.getRawX() - downX);
                // Example: rawY 500, downY 40 and a status bar height of 72 give y = 388.
                MachFloatWindow.getLayoutParams(window).y = (int) (event.getRawY() - downY - MachFloatWindow.getStatusBarHeight(window));

                MachFloatWindow.updateLayout(window);
                break;

            case MotionEvent.ACTION_UP:
                // 如果移动了，禁止响应click事件
                if (moved) {
                    MachFloatWindow.getFloatView(window).performClick();
                }
                // Snaps to whichever half holds the view's centre, and a tie goes right. Example:
                // display width 1080, view width 180, x 500 gives 500 + 90 = 590 ≥ 540, so targetX
                // = 1080 − 180 = 900.
                if (MachFloatWindow.getLayoutParams(window).x + MachFloatWindow.getFloatView(window).getMeasuredWidth() / 2 >= MachFloatWindow.getWindowManager(window).getDefaultDisplay().getWidth() / 2) {
                    targetX = MachFloatWindow.getWindowManager(window).getDefaultDisplay().getWidth() - MachFloatWindow.getFloatView(window).getMeasuredWidth();
                } else {
                    targetX = 0;
                }
                startSnapAnimation();
                // Returns false for a tap, which leaves UP unconsumed so the view's own
                // onTouchEvent also receives it. Returns true after a drag.
                return !moved;
            default:
                return false;
        }

        // DOWN and MOVE end up here and are consumed.
        return true;
    }

    private void startSnapAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9839de858cc51075147e2db3b3e368b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9839de858cc51075147e2db3b3e368b");
            return;
        }
        // The duration in milliseconds equals the pixel distance, so a snap from x 300 to 0 lasts
        // 300 ms. Zero distance gives a zero-length animation.
        ValueAnimator va = ValueAnimator
                .ofInt(MachFloatWindow.getLayoutParams(window).x, targetX)
                .setDuration(Math.abs(MachFloatWindow.getLayoutParams(window).x - targetX));
        va.setInterpolator(new BounceInterpolator());
        va.addUpdateListener(new MachFloatWindow$3$1(this));
        va.start();
    }
}
