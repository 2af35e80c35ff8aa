/*
 * Sets the fragment's four view fields from the inflated view by id and sets them back to null on
 * unbind. Utils.findRequiredView and findRequiredViewAsType throw if a view is absent or of the
 * wrong type, and the quoted field name is used in that error.
 */
package com.sankuai.meituan.retail.view.fragment;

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
import com.sankuai.meituan.retail.common.widget.azlist.AZSideBarView;

public class InternationalCityListFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the fragment until unbind; null marks that the bindings are already cleared.
     */
    public InternationalCityListFragment target;

    static {
        Paladin.record(-7580466222398915248L);
    }

    @UiThread
    public InternationalCityListFragment_ViewBinding(InternationalCityListFragment internationalCityListFragment, View view) {
        if (PatchProxy.isSupport(new Object[]{internationalCityListFragment, view}, this, changeQuickRedirect, false, "8e820faddd02b1f39484d17f41874043", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{internationalCityListFragment, view}, this, changeQuickRedirect, false, "8e820faddd02b1f39484d17f41874043");
            return;
        }
        this.target = internationalCityListFragment;
        internationalCityListFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
        internationalCityListFragment.mBarList = Utils.findRequiredViewAsType(view, R.id.bar_list, "field 'mBarList'", AZSideBarView.class);
        internationalCityListFragment.mConfirmBtn = Utils.findRequiredView(view, R.id.confirmLayout, "field 'mConfirmBtn'");
        internationalCityListFragment.mCityLabel = Utils.findRequiredViewAsType(view, R.id.cityLabel, "field 'mCityLabel'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Clearing target first means a second unbind finds null and throws IllegalStateException
        // instead of silently clearing again.
        InternationalCityListFragment internationalCityListFragment = this.target;
        if (internationalCityListFragment != null) {
            this.target = null;
            internationalCityListFragment.mRecyclerView = null;
            internationalCityListFragment.mBarList = null;
            internationalCityListFragment.mConfirmBtn = null;
            internationalCityListFragment.mCityLabel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
