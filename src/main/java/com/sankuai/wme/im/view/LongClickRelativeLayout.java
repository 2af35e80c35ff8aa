/*
 * Turns a held press on this layout into a long click on its parent ViewGroup. Each down event
 * schedules longPressCheck after the system long-press timeout, and the end of the gesture removes
 * it. If the check has already run, the ending event is consumed here. The longPressTriggered flag
 * links the runnable to dispatch and is reset on every down.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 按住超过长按时长后触发父布局的长按，并拦截该次手势的抬起事件
 */
public class LongClickRelativeLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4800716540996287171L);
    }

    private boolean longPressTriggered;

    /**
     * Sets the flag first so the coming up or cancel is swallowed, then asks the parent to perform
     * its long click.
     */
    private Runnable longPressCheck = new Runnable() {
        @Override
        public final void run() {
            longPressTriggered = true;
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).performLongClick();
            }
        }
    };

    public LongClickRelativeLayout(Context context) {
        super(context);
    }

    public LongClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LongClickRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressTriggered = false;
                // Move events do not remove the pending check, so a press that drags without
                // lifting still triggers the long click.
                postDelayed(longPressCheck, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                removeCallbacks(longPressCheck);
                if (longPressTriggered) {
                    // Returning without calling super keeps children from getting the up event, so
                    // a child click does not also fire after the long click.
                    return true;
                }
        }

        boolean handled = super.dispatchTouchEvent(ev);

        if (ev.getAction() == MotionEvent.ACTION_DOWN && !handled) {
            // 子 View 未消费 DOWN 时也返回 true，以便继续收到该手势的后续事件
            return true;
        }
        return handled;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending check so it cannot run after the view has left the window.
        removeCallbacks(longPressCheck);
    }
}
