/*
 * Binds three required child views of a PassOrderListFragment layout onto that fragment's fields,
 * and clears them again through Unbinder. The constructor looks up each view by id and expected
 * type, and keeps the fragment so that unbind() can null the same three fields. Each binding may
 * be unbound only once.
 */
package com.sankuai.meituan.retail.order.modules.pass.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class PassOrderListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only between construction and unbind(); a null value afterwards marks the binding as
     * already cleared.
     */
    public PassOrderListFragment        fragment;

    static {
        Paladin.record(3552105758943657284L);
    }

    @UiThread
    public PassOrderListFragment_ViewBinding(PassOrderListFragment passOrderListFragment, View view) {
        Object[] objArr = {passOrderListFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy supports this call, accessDispatch handles it and returns early, so none
        // of the fields below are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee77b180dacb9083457d877114826c33",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee77b180dacb9083457d877114826c33");
            return;
        }
        this.fragment = passOrderListFragment;
        // findRequiredViewAsType fails when the id is absent or the view has another type, naming
        // the quoted field in its message.
        passOrderListFragment.mPullToRefreshView = Utils.findRequiredViewAsType(view,
                R.id.prv_refresh, "field 'mPullToRefreshView'", PullToRefreshView.class);
        passOrderListFragment.mOrderListRV = Utils.findRequiredViewAsType(view, R.id.rv_order_list,
                "field 'mOrderListRV'", RecyclerView.class);
        passOrderListFragment.mEmptyTV = Utils.findRequiredViewAsType(view, R.id.tv_empty_text,
                "field 'mEmptyTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassOrderListFragment passOrderListFragment = this.fragment;
        // A second unbind() finds the fragment already null and throws instead of passing
        // silently.
        if (passOrderListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        passOrderListFragment.mPullToRefreshView = null;
        passOrderListFragment.mOrderListRV = null;
        passOrderListFragment.mEmptyTV = null;
    }
}
