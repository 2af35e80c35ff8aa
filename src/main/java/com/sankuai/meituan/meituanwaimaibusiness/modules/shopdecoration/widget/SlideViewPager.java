/*
 * ViewPager that claims each touch gesture from its first touch, so enclosing containers cannot
 * intercept its moves. Only touch dispatch differs; paging, adapters and the constructors behave
 * as in ViewPager.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class SlideViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SlideViewPager(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "60a83cab711a0631c41ce77f155556dc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "60a83cab711a0631c41ce77f155556dc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SlideViewPager(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "01851cf260af2f00b7a31a4a333f9a90", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "01851cf260af2f00b7a31a4a333f9a90", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * The result is exactly what ViewPager's own dispatch returns; the local flag only mirrors it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean handled = false;
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "cd33c1245d5f0d75692717b4f5978fb3", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "cd33c1245d5f0d75692717b4f5978fb3", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // On touch down, keep the parents from intercepting this gesture.
        switch (motionEvent.getAction()) {
            // 0 is MotionEvent.ACTION_DOWN. A parent ViewGroup clears the disallow flag when a
            // gesture ends or a new one starts, so the request is renewed on every down and then
            // holds for the rest of that gesture.
            case 0:
                // The request travels up the whole parent chain, not just to the direct parent.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        // Runs after the request, so by the time the pager handles this gesture, no parent will
        // take it over.
        if (super.dispatchTouchEvent(motionEvent)) {
            handled = true;
        }
        return handled;
    }
}
