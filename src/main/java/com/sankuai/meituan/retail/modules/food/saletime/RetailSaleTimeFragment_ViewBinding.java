/*
 * Binds RetailSaleTimeFragment's view fields and click handlers from a root view and releases them
 * in unbind. The constructor looks up each required view by id, casts it, and wires the add-time
 * and sale-date views to the fragment's onClickAddTimeBucket and showWeekPopWindow through
 * debouncing listeners. The two clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears every bound field on the fragment and works only once; a second call
 * throws.
 */
package com.sankuai.meituan.retail.modules.food.saletime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailSaleTimeFragment_ViewBinding implements Unbinder {
    /**
     * Checked at construction: when PatchProxy reports support, the call is dispatched through it
     * and the constructor returns without binding any view.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailSaleTimeFragment target;

    public View tvAddTimeBucketView;

    public View edSaleDateView;

    static {
        Paladin.record(-690861960555694386L);
    }

    @UiThread
    public RetailSaleTimeFragment_ViewBinding(final RetailSaleTimeFragment target, View source) {
        Object[] objArr = new Object[2];
        objArr[0] = target;
        objArr[1] = source;
        ChangeQuickRedirect changeQuickRedirect = RetailSaleTimeFragment_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
            return;
        }
        this.target = target;
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field in that error.
        target.viewParent = Utils.findRequiredView(source, R.id.view_parent, "field 'viewParent'");
        target.llSaleTimeList = Utils.findRequiredViewAsType(source, R.id.ll_sale_time_list, "field 'llSaleTimeList'", LinearLayout.class);
        target.tvSaleTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_sale_time_desc, "field 'tvSaleTimeDesc'", TextView.class);
        View tvSaleTimeAdd = Utils.findRequiredView(source, R.id.tvAddTimeBucket, "field 'tvSaleTimeAdd' and method 'onClickAddTimeBucket'");
        // castView checks that the found view is a TextView, naming the field if the cast fails.
        target.tvSaleTimeAdd = Utils.castView(tvSaleTimeAdd, R.id.tvAddTimeBucket, "field 'tvSaleTimeAdd'", TextView.class);
        this.tvAddTimeBucketView = tvSaleTimeAdd;
        // ButterKnife's debouncing listener filters rapid repeat clicks, so quick double taps do
        // not add two rows at once.
        tvSaleTimeAdd.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeFragment_ViewBinding.1
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                target.onClickAddTimeBucket();
            }
        });
        View edSaleDate = Utils.findRequiredView(source, R.id.ed_sale_date, "field 'edSaleDate' and method 'showWeekPopWindow'");
        target.edSaleDate = Utils.castView(edSaleDate, R.id.ed_sale_date, "field 'edSaleDate'", TextView.class);
        this.edSaleDateView = edSaleDate;
        edSaleDate.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeFragment_ViewBinding.2
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                target.showWeekPopWindow();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailSaleTimeFragment retailSaleTimeFragment = this.target;
        // target also serves as the bound flag: once it is nulled, further unbind calls fail.
        if (retailSaleTimeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        retailSaleTimeFragment.viewParent = null;
        retailSaleTimeFragment.llSaleTimeList = null;
        retailSaleTimeFragment.tvSaleTimeDesc = null;
        retailSaleTimeFragment.tvSaleTimeAdd = null;
        retailSaleTimeFragment.edSaleDate = null;
        // Listeners are detached so the views no longer call into the fragment after unbinding.
        this.tvAddTimeBucketView.setOnClickListener(null);
        this.tvAddTimeBucketView = null;
        this.edSaleDateView.setOnClickListener(null);
        this.edSaleDateView = null;
    }
}
