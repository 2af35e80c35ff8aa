/*
 * Wraps the support-library ViewPager so that an IllegalArgumentException thrown from its touch
 * handling is printed and swallowed instead of reaching the caller. Both touch entry points first
 * ask PatchProxy.isSupport whether to dispatch elsewhere; if so they return the dispatched result,
 * otherwise they run the guarded superclass call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class ViewPagerFixed extends ViewPager {
    /**
     * Shared by every instance and passed to each PatchProxy.isSupport and accessDispatch call in
     * this class.
     */
    public static ChangeQuickRedirect redirect;

    public ViewPagerFixed(Context context) {
        super(context);
        // The superclass is constructed before this check, so a dispatched call runs in addition
        // to the normal ViewPager setup, not instead of it.
        if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "485ec33d8d0988ca071e53195258beb8", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "485ec33d8d0988ca071e53195258beb8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ViewPagerFixed(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, redirect, false, "850a948f5acfbb3b41c66441152533bf", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, redirect, false, "850a948f5acfbb3b41c66441152533bf", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override // android.support.v4.view.ViewPager, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Exist.use(Exist.exists() ? 1 : 0);
        // When isSupport returns true, the dispatched Boolean is unboxed and returned and the
        // ViewPager handling below is skipped.
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, redirect, false, "a3f28408e0a6957e52fa0ba2670a02ce", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, redirect, false, "a3f28408e0a6957e52fa0ba2670a02ce", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Returning false after the exception reports the event as not consumed, so the touch is
        // treated as unhandled; the stack trace is only printed.
        try {
            return super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override // android.support.v4.view.ViewPager, android.view.ViewGroup, android.view.View
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Exist.use(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, redirect, false, "2b49a703c8b5f43b75449c44257bd498", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, redirect, false, "2b49a703c8b5f43b75449c44257bd498", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Same guard for interception: on an IllegalArgumentException the pager returns false and
        // does not take the gesture from its children.
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
