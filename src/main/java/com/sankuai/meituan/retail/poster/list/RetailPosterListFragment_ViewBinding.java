/*
 * Binder that fills the fragment's three @BindView fields from the inflated view and nulls them on
 * unbind. The constructor looks up each ID as a required view of the given type, which fails at
 * once if the layout lacks it. It keeps the fragment reference, and unbind uses that reference
 * both to reach the fields and to tell whether it has already run. A second unbind finds the
 * reference cleared and throws IllegalStateException.
 */
package com.sankuai.meituan.retail.poster.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class RetailPosterListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPosterListFragment fragment;

    static {
        Paladin.record(3647087481126623629L);
    }

    @UiThread
    public RetailPosterListFragment_ViewBinding(RetailPosterListFragment retailPosterListFragment, View view) {
        Object[] objArr = {retailPosterListFragment, view};
        ChangeQuickRedirect changeQuickRedirect = RetailPosterListFragment_ViewBinding.changeQuickRedirect;
        // When the redirect takes this call, this constructor stores no fragment and binds no
        // fields, so a later unbind would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d904cd80b8104a068c881fb3b01c597", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d904cd80b8104a068c881fb3b01c597");
            return;
        }
        this.fragment = retailPosterListFragment;
        // The description string is the field name used in the error message if the view is
        // missing or has the wrong type.
        retailPosterListFragment.mPullToLoadPoster = Utils.findRequiredViewAsType(view, R.id.pull_to_load_poster, "field 'mPullToLoadPoster'", PullToRefreshView.class);
        retailPosterListFragment.mPosterList = Utils.findRequiredViewAsType(view, R.id.poster_list, "field 'mPosterList'", EmptyRecyclerView.class);
        retailPosterListFragment.mEmptyView = Utils.findRequiredViewAsType(view, R.id.view_empty, "field 'mEmptyView'", EmptyView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailPosterListFragment retailPosterListFragment = this.fragment;
        if (retailPosterListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the views are, so any repeat call to unbind fails at the
        // null check.
        this.fragment = null;
        retailPosterListFragment.mPullToLoadPoster = null;
        retailPosterListFragment.mPosterList = null;
        retailPosterListFragment.mEmptyView = null;
    }
}
