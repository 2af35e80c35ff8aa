/*
 * LinearLayout that calls performClick on each ACTION_UP it sees while intercepting touch events,
 * so the layout's own click fires even when a child handles the touch.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * @describe LinearLayout wrap for interception performClick event
 */

public class ClickLinearLayout extends LinearLayout {
    // Hot-patch redirect, set when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(690735303360802316L);
    }
    public ClickLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClickLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickLinearLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_UP carries no pointer index bits, so comparing against getAction matches it
        // directly.
        if(ev.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Returning false never steals the gesture, so children still receive every event,
        // including the up.
        return false;
    }
}
