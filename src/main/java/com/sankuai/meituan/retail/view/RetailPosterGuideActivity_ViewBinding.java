/*
 * Binds the guide activity's views and click handlers. The constructor finds each required view in
 * the given source view and stores the two entry views in the activity's fields. It then attaches
 * debounced click listeners that forward to onViewClicked or onBackClicked. The view references
 * are also kept here so that unbind can detach the listeners and null the activity's fields. Each
 * binding can be unbound only once.
 */
package com.sankuai.meituan.retail.view;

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

public class RetailPosterGuideActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPosterGuideActivity target;
    public View viewPosterAdd1;
    public View viewPosterAdd2;
    public View viewShopBack;

    static {
        Paladin.record(-89705866196421576L);
    }

    @UiThread
    private RetailPosterGuideActivity_ViewBinding(RetailPosterGuideActivity target) {
        // Delegates with the activity's decor view as the source, so all binding is done before
        // the PatchProxy check below runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "e5c8b265c774c09d736797ccce34d463", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "e5c8b265c774c09d736797ccce34d463");
        }
    }

    @UiThread
    public RetailPosterGuideActivity_ViewBinding(final RetailPosterGuideActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "56ba4ef6bfb2c7e6144d54cfed4e5c55", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "56ba4ef6bfb2c7e6144d54cfed4e5c55");
            // Returning here skips every lookup and listener, which leaves the activity fields and
            // the references held here unset.
            return;
        }
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from the source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.poster_add1, "field 'mPosterAdd1' and method 'onViewClicked'");
        // castView fails if the view found under this id is not a FrameLayout.
        target.mPosterAdd1 = Utils.castView(view, R.id.poster_add1, "field 'mPosterAdd1'", FrameLayout.class);
        this.viewPosterAdd1 = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been released, which guards against a double tap starting the route twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.poster_add2, "field 'mPosterAdd2' and method 'onViewClicked'");
        target.mPosterAdd2 = Utils.castView(view, R.id.poster_add2, "field 'mPosterAdd2'", Button.class);
        this.viewPosterAdd2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view gets no field on the activity. Its reference is kept only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.shop_back, "method 'onBackClicked'");
        this.viewShopBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        RetailPosterGuideActivity target = this.target;
        // A second unbind, or an unbind after the PatchProxy path skipped binding, fails here
        // instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPosterAdd1 = null;
        target.mPosterAdd2 = null;
        // Removing each listener drops the anonymous listener's captured reference to the
        // activity, so the views no longer hold it.
        this.viewPosterAdd1.setOnClickListener(null);
        this.viewPosterAdd1 = null;
        this.viewPosterAdd2.setOnClickListener(null);
        this.viewPosterAdd2 = null;
        this.viewShopBack.setOnClickListener(null);
        this.viewShopBack = null;
    }
}
