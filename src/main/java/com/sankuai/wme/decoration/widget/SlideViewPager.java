/*
 * A ViewPager that claims each touch gesture for itself, so an enclosing scrolling parent cannot
 * take over the swipe.
 */
package com.sankuai.wme.decoration.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SlideViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9110726978796880362L);
    }

    public SlideViewPager(@NonNull Context context) {
        super(context);
    }

    public SlideViewPager(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Keep the parent from intercepting touches once a gesture starts here
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. The request has to be repeated at every gesture start because
        // ViewGroup resets the disallow flag when a new gesture begins.
        if (motionEvent.getAction() == 0) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
