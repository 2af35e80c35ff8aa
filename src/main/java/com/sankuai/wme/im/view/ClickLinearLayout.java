/*
 * Linear layout that reports a click on itself when a touch is lifted over it, even while a child
 * view is handling that touch.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ClickLinearLayout extends LinearLayout {
    
    static {
        Paladin.record(2337654814713891126L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    
    public ClickLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClickLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickLinearLayout(Context context) {
        super(context);
    }


    // 抬起时触发点击，但不拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Once a child has taken a gesture, each of its events passes through here first, so
        // ACTION_UP triggers performClick; returning false leaves the gesture with the child.
        if(event.getAction() == MotionEvent.ACTION_UP){
            performClick();
        }
        return false;
    }
}
