/*
 * A ViewPager with swipe paging switched off. Both touch hooks return false without calling the
 * superclass, so the pager neither takes drags from its children nor handles touches itself. Pages
 * can still change from code, for example through setCurrentItem, and child views keep receiving
 * their own touches. The constructors only call the matching ViewPager constructor, followed by
 * the usual PatchProxy check.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class NoScrollViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoScrollViewPager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8997428f3b2f88c734f8106ac1adf5d5", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8997428f3b2f88c734f8106ac1adf5d5", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "dd536e60f0442e8f6c65d41c618738e1", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "dd536e60f0442e8f6c65d41c618738e1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Returning false reports the touch as unhandled, so it goes back to the parent instead of
     * dragging a page.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Exist.consume(Exist.probe() ? 1 : 0);
        return false;
    }

    /**
     * Never intercepts, so child views get every touch, including horizontal swipes that a plain
     * ViewPager would take.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Exist.consume(Exist.probe() ? 1 : 0);
        return false;
    }
}
