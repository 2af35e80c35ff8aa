/*
 * Binds the activity's RecyclerView field from its view hierarchy and clears it again on unbind.
 * The public constructor looks the view up by id and keeps the activity. The private one delegates
 * to it with the window's decor view. unbind nulls both the stored activity and its mRecyclerView,
 * and a second call throws because the activity reference is already gone.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailRefundByWeightAdjustActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between construction and unbind; null marks the bindings as cleared.
     */
    public RetailRefundByWeightAdjustActivity activity;

    static {
        Paladin.record(-2331345078899090481L);
    }

    /**
     * Delegates to the two-argument constructor first, so the lookup is already done before the
     * PatchProxy check below runs.
     */
    @UiThread
    private RetailRefundByWeightAdjustActivity_ViewBinding(RetailRefundByWeightAdjustActivity retailRefundByWeightAdjustActivity) {
        this(retailRefundByWeightAdjustActivity, retailRefundByWeightAdjustActivity.getWindow().getDecorView());
        Object[] objArr = {retailRefundByWeightAdjustActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "489469aecf97e64b4d65e099197d841b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "489469aecf97e64b4d65e099197d841b");
        }
    }

    @UiThread
    public RetailRefundByWeightAdjustActivity_ViewBinding(RetailRefundByWeightAdjustActivity retailRefundByWeightAdjustActivity, View view) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Object[] objArr = {retailRefundByWeightAdjustActivity, view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "800cb2734c8239dc03653256c61861f4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "800cb2734c8239dc03653256c61861f4");
            return;
        }
        this.activity = retailRefundByWeightAdjustActivity;
        // The view is required: a layout without retail_recycler_view fails here instead of
        // leaving the field null.
        retailRefundByWeightAdjustActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.retail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailRefundByWeightAdjustActivity retailRefundByWeightAdjustActivity = this.activity;
        if (retailRefundByWeightAdjustActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Clearing the field drops the activity's reference to the bound RecyclerView.
        retailRefundByWeightAdjustActivity.mRecyclerView = null;
    }
}
