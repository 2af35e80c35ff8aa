/*
 * Connects RetailHealthPosterListActivity to its layout. The public constructor finds the tab
 * strip and the pager under a source view and stores them in the activity, then attaches a click
 * listener on the add view that forwards to navigateToAddPosterPage. unbind reverses this once: it
 * clears the activity's fields and detaches the listener, and a second call throws.
 */
package com.sankuai.meituan.retail.health.view;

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

public class RetailHealthPosterListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthPosterListActivity target;
    /**
     * Held only so unbind can remove its listener, since the add view has no field in the
     * activity.
     */
    public View viewAddLayout;

    static {
        Paladin.record(4608896036371832940L);
    }

    @UiThread
    private RetailHealthPosterListActivity_ViewBinding(RetailHealthPosterListActivity activity) {
        // Looks up views anywhere under the window's decor view.
        this(activity, activity.getWindow().getDecorView());
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "28b89c2d48d0ac8f18ebfa5027994efb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "28b89c2d48d0ac8f18ebfa5027994efb");
        }
    }

    @UiThread
    public RetailHealthPosterListActivity_ViewBinding(final RetailHealthPosterListActivity target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport returns true, PatchProxy.accessDispatch handles the call
        // instead, and the activity's fields are left unset.
        if (PatchProxy.isSupport(args, this, redirect, false, "6773b381cca1995c435128284d546f2a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6773b381cca1995c435128284d546f2a");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the message names the field.
        target.mPageTab = Utils.findRequiredViewAsType(source, R.id.header, "field 'mPageTab'", PageTab.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPagerFixed.class);
        View view = Utils.findRequiredView(source, R.id.addLayout, "method 'navigateToAddPosterPage'");
        this.viewAddLayout = view;
        // The debouncing listener ignores repeated clicks before the first is handled, so a double
        // tap opens the detail route only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.navigateToAddPosterPage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthPosterListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPageTab = null;
        target.mViewPager = null;
        // Removing the listener drops its reference to the activity.
        this.viewAddLayout.setOnClickListener(null);
        this.viewAddLayout = null;
    }
}
