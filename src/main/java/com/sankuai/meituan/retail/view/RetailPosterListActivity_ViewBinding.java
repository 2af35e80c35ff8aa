/*
 * Binds the poster list activity to its layout: the constructor finds the tab strip and pager by
 * id, stores them in the activity's fields and routes addLayout clicks to navigateToAddPosterPage.
 * unbind undoes this by clearing those fields and the click listener, and it can succeed only
 * once.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.tab.PageTab;

public class RetailPosterListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPosterListActivity activity;
    public View addLayoutView;

    static {
        Paladin.record(3106968956061091022L);
    }

    @UiThread
    private RetailPosterListActivity_ViewBinding(RetailPosterListActivity activity) {
        // Uses the window's decor view as the root, and the delegated constructor does all the
        // binding before the PatchProxy check runs.
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "c9877202274e19868c052dc0349d1eab", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "c9877202274e19868c052dc0349d1eab");
            return;
        }
    }

    @UiThread
    public RetailPosterListActivity_ViewBinding(final RetailPosterListActivity activity, View source) {
        if (PatchProxy.isSupport(new Object[]{activity, source}, this, changeQuickRedirect, false, "a91d68f2f0103dd9192515c76856df24", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, source}, this, changeQuickRedirect, false, "a91d68f2f0103dd9192515c76856df24");
            return;
        }
        this.activity = activity;

        // Throws, naming the field, if the view is missing or has a different type.
        activity.mPageTab = Utils.findRequiredViewAsType(source, R.id.header, "field 'mPageTab'", PageTab.class);
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPagerFixed.class);
        View view = Utils.findRequiredView(source, R.id.addLayout, "method 'navigateToAddPosterPage'");
        addLayoutView = view;
        // The debouncing listener ignores rapid repeat clicks, so one burst of taps opens the add
        // page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                activity.navigateToAddPosterPage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailPosterListActivity target = this.activity;
        // A second unbind finds activity already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.mPageTab = null;
        target.mViewPager = null;

        this.addLayoutView.setOnClickListener(null);
        this.addLayoutView = null;
    }
}
