/*
 * A ViewPager whose touch interception cannot let an IllegalArgumentException escape: the
 * exception is reported and the event is treated as not intercepted.
 */
package com.meituan.fd.xiaodai.ocr.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyViewPager extends ViewPager {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Both constructors only build the ViewPager; the PatchProxy check runs after super, so the
     * view already exists when any dispatch happens.
     */
    public MyViewPager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "fe5fa4fb1e27579b1fb9d188472adfe1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "fe5fa4fb1e27579b1fb9d188472adfe1", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "ca846236ce777f48e17deaf86f826d96", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "ca846236ce777f48e17deaf86f826d96", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * If super throws IllegalArgumentException, returning false leaves the event to the child
     * views instead of starting a page drag, and the error still goes to ErrorReporter.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, patchRedirect, false, "31f4c144fb046271971bb33f242a89ac", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, patchRedirect, false, "31f4c144fb046271971bb33f242a89ac", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            ErrorReporter.report(getClass(), e);
            return false;
        }
    }
}
