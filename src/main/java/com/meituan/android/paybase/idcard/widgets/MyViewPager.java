/*
 * Behaves like a standard ViewPager, except that an IllegalArgumentException from the superclass's
 * touch-interception check is caught. The exception is printed and logged, and the event is
 * reported as not intercepted, so touch handling goes on instead of crashing. Like the dialog
 * class, each constructor and method first consults PatchProxy.
 */
package com.meituan.android.paybase.idcard.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.android.paybase.utils.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MyViewPager extends ViewPager {
    /**
     * Handed to PatchProxy in each constructor and in onInterceptTouchEvent.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyViewPager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ba79a9093382e0aa38d4fc4fefbc773b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ba79a9093382e0aa38d4fc4fefbc773b", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "94b3d10bfec52666a50a82e66d1e02ec", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "94b3d10bfec52666a50a82e66d1e02ec", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        // Stays false unless the patch dispatch or the superclass sets it, so a swallowed
        // exception reads as not intercepted.
        boolean intercepted = false;
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "ea1fa371420ec3c0b79d0af964a575e4", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            intercepted = (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "ea1fa371420ec3c0b79d0af964a575e4", new Class[]{MotionEvent.class}, Boolean.TYPE);
        } else {
            try {
                // Only IllegalArgumentException is caught here; any other exception from the
                // superclass still propagates to the caller.
                intercepted = super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
                ExceptionLogger.log(exception);
            }
        }
        return intercepted;
    }
}
