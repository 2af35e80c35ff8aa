/*
 * Connects RetailHealthPosterGuideActivity to its layout. The public constructor finds the two add
 * views and the back view under a source view, stores the add views in the activity's fields and
 * attaches click listeners that forward to the activity's handlers. It keeps its own references to
 * all three views so that unbind can detach the listeners and clear the activity's fields, and
 * unbind may run only once per binding.
 */
package com.sankuai.meituan.retail.health.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailHealthPosterGuideActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthPosterGuideActivity target;
    /**
     * These views are kept only so unbind can remove their listeners, and viewShopBack has no
     * matching field in the activity.
     */
    public View viewPosterAdd1;
    public View viewPosterAdd2;
    public View viewShopBack;

    static {
        Paladin.record(-5540414096222470451L);
    }

    /**
     * Binds against the window's decor view, so any id in the activity's content can be found.
     */
    @UiThread
    private RetailHealthPosterGuideActivity_ViewBinding(RetailHealthPosterGuideActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a47ded6c03531ed8cf8d5bddf3a0da46", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a47ded6c03531ed8cf8d5bddf3a0da46");
        }
    }

    @UiThread
    public RetailHealthPosterGuideActivity_ViewBinding(final RetailHealthPosterGuideActivity target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport returns true, PatchProxy.accessDispatch handles the call
        // instead, and none of the lookups or listeners below are set up.
        if (PatchProxy.isSupport(args, this, redirect, false, "36cd0786b03faff65aec4bf6d58961d7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "36cd0786b03faff65aec4bf6d58961d7");
            return;
        }
        this.target = target;
        // findRequiredView throws when the id is absent, and the description names the field and
        // method in that error. castView then checks that the view is a FrameLayout.
        View posterAdd1 = Utils.findRequiredView(source, R.id.poster_add1, "field 'mPosterAdd1' and method 'onViewClicked'");
        target.mPosterAdd1 = Utils.castView(posterAdd1, R.id.poster_add1, "field 'mPosterAdd1'", FrameLayout.class);
        this.viewPosterAdd1 = posterAdd1;
        // The debouncing listener drops repeated clicks that arrive before the first one has been
        // handled, so a double tap opens the detail route only once.
        posterAdd1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View posterAdd2 = Utils.findRequiredView(source, R.id.poster_add2, "field 'mPosterAdd2' and method 'onViewClicked'");
        target.mPosterAdd2 = Utils.castView(posterAdd2, R.id.poster_add2, "field 'mPosterAdd2'", Button.class);
        this.viewPosterAdd2 = posterAdd2;
        posterAdd2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view is looked up only for its click handler, so nothing is written to the
        // activity.
        View shopBack = Utils.findRequiredView(source, R.id.shop_back, "method 'onBackClicked'");
        this.viewShopBack = shopBack;
        shopBack.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthPosterGuideActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPosterAdd1 = null;
        target.mPosterAdd2 = null;
        // Listeners are removed because each anonymous listener holds a reference to the activity.
        this.viewPosterAdd1.setOnClickListener(null);
        this.viewPosterAdd1 = null;
        this.viewPosterAdd2.setOnClickListener(null);
        this.viewPosterAdd2 = null;
        this.viewShopBack.setOnClickListener(null);
        this.viewShopBack = null;
    }
}
