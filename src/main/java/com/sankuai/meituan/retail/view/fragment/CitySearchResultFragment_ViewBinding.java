/*
 * Acts as the ButterKnife binder for CitySearchResultFragment. The constructor looks up the
 * recycler view and the empty view inside the given view and stores them in the fragment's public
 * fields, keeping the fragment in target. unbind later clears those fields and target again. If
 * PatchProxy reports a redirect for the constructor, it handles the call and nothing is bound.
 */
package com.sankuai.meituan.retail.view.fragment;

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

public class CitySearchResultFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CitySearchResultFragment target;

    static {
        Paladin.record(-1718200618764923587L);
    }

    @UiThread
    public CitySearchResultFragment_ViewBinding(CitySearchResultFragment citySearchResultFragment, View view) {
        Object[] params = {citySearchResultFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "99b39eea8f4258da0ace9fdb9702e8c5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "99b39eea8f4258da0ace9fdb9702e8c5");
            return;
        }
        this.target = citySearchResultFragment;
        // findRequiredViewAsType throws if the id is absent from the view or the view is not of
        // the requested class. The quoted field name appears in that error message.
        citySearchResultFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
        citySearchResultFragment.mEmptyView = Utils.findRequiredViewAsType(view, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CitySearchResultFragment citySearchResultFragment = this.target;
        // unbind works only once. The first call nulls target and both fields; any later call
        // finds target null and throws IllegalStateException.
        if (citySearchResultFragment != null) {
            this.target = null;
            citySearchResultFragment.mRecyclerView = null;
            citySearchResultFragment.mEmptyView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
