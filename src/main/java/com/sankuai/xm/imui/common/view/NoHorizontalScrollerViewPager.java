/*
 * A ViewPager that never handles touch input, so the user cannot swipe between pages and pages
 * change only when code sets them. Both touch hooks return false, so touch events reach the page
 * content and then pass back to the parent views.
 */
package com.sankuai.xm.imui.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 不响应触摸事件的ViewPager，禁止左右滑动切换页面
 */

public class NoHorizontalScrollerViewPager extends ViewPager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public NoHorizontalScrollerViewPager(Context context) {
        super(context);
        // When PatchProxy reports a dispatch for this constructor, it runs after super; there is
        // no return here, and the body below is empty anyway.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d3b90b92e0294ad38710d295511690c8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d3b90b92e0294ad38710d295511690c8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public NoHorizontalScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1eb0be22f7bb07642e6b3292e8d422ad", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1eb0be22f7bb07642e6b3292e8d422ad", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false means the pager never takes a drag away from its children, so horizontal
        // moves reach the page views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves each event unconsumed, so ViewPager's own drag handling never
        // runs and the event goes back up to the parent.
        return false;
    }

}
