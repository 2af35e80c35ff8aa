/*
 * Binds the views of a return address screen into fields of a ReturnAddressActivity and wires two
 * of them to the activity's onClick. The two-argument constructor looks up each view by id under a
 * root view and stores it on the activity. It also keeps the two clickable views in its own fields
 * so unbind can detach their listeners later. unbind clears every field it set and works once per
 * binding; a second call throws. Each member first checks PatchProxy and lets a registered patch
 * replace its body.
 */
package com.sankuai.meituan.retail.modules.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ReturnAddressActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(-9198908183746657218L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled; it becomes null in unbind, which is how a repeated
     * unbind is detected.
     */
    public ReturnAddressActivity activity;

    /**
     * Held as a plain View so unbind can remove its click listener and drop the reference.
     */
    public View llReturnShopView;

    public View tvReturnWarehouseView;

    /**
     * Uses the activity's window decor view as the root, so every id below is looked up across the
     * whole window; the patch check here runs only after the delegated binding has finished.
     */
    @UiThread
    private ReturnAddressActivity_ViewBinding(ReturnAddressActivity returnAddressActivity) {
        this(returnAddressActivity, returnAddressActivity.getWindow().getDecorView());
        Object[] objArr = {returnAddressActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1110aa78d075dd893a3fd1fefc7769ae", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1110aa78d075dd893a3fd1fefc7769ae");
        }
    }

    /**
     * When PatchProxy reports a patch for this constructor, that patch runs instead and the method
     * returns early, leaving every activity field unset.
     */
    @UiThread
    public ReturnAddressActivity_ViewBinding(final ReturnAddressActivity returnAddressActivity, View view) {
        Object[] objArr = {returnAddressActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99c2a2dce51f9d5b706275690a068cfd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99c2a2dce51f9d5b706275690a068cfd");
            return;
        }
        this.activity = returnAddressActivity;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        returnAddressActivity.mPullToRefreshView = Utils.findRequiredViewAsType(view, R.id.refresh_view, "field 'mPullToRefreshView'", SwipeRefreshLayout.class);
        // Looked up untyped first because the same view feeds both the LinearLayout field and the
        // click listener; the quoted text names both in any missing-view error.
        this.llReturnShopView = Utils.findRequiredView(view, R.id.ll_return_shop, "field 'mLlReturnShop' and method 'onClick'");
        returnAddressActivity.mLlReturnShop = Utils.castView(this.llReturnShopView, R.id.ll_return_shop, "field 'mLlReturnShop'", LinearLayout.class);
        // The debouncing listener drops a repeat tap that arrives before the previous one is
        // handled, then passes the view to the activity's shared onClick, which must tell the two
        // clickable views apart itself.
        this.llReturnShopView.setOnClickListener(new DebouncingOnClickListener() { 
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override 
            public final void doClick(View view2) {
                returnAddressActivity.onClick(view2);
            }
        });
        returnAddressActivity.mLlReturnWarehouse = Utils.findRequiredViewAsType(view, R.id.ll_return_warehouse, "field 'mLlReturnWarehouse'", RelativeLayout.class);
        returnAddressActivity.mTvSetRetrunPoi = Utils.findRequiredViewAsType(view, R.id.tv_set_retrun_poi, "field 'mTvSetRetrunPoi'", TextView.class);
        returnAddressActivity.mTvReturnPoiAddress = Utils.findRequiredViewAsType(view, R.id.tv_return_poi_address, "field 'mTvReturnPoiAddress'", TextView.class);
        // Same pattern as the shop row: one lookup serves both the TextView field and the click
        // wiring.
        this.tvReturnWarehouseView = Utils.findRequiredView(view, R.id.tv_return_warehouse, "field 'mTvReturnWarehouse' and method 'onClick'");
        returnAddressActivity.mTvReturnWarehouse = Utils.castView(this.tvReturnWarehouseView, R.id.tv_return_warehouse, "field 'mTvReturnWarehouse'", TextView.class);
        this.tvReturnWarehouseView.setOnClickListener(new DebouncingOnClickListener() { 
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override 
            public final void doClick(View view2) {
                returnAddressActivity.onClick(view2);
            }
        });
        returnAddressActivity.mRvReturnWarehouse = Utils.findRequiredViewAsType(view, R.id.rv_return_warehouse, "field 'mRvReturnWarehouse'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Checking the held activity instead of a flag makes unbind single-use: the first call
        // nulls it, and the next call falls through to the exception.
        ReturnAddressActivity returnAddressActivity = this.activity;
        if (returnAddressActivity != null) {
            this.activity = null;
            returnAddressActivity.mPullToRefreshView = null;
            returnAddressActivity.mLlReturnShop = null;
            returnAddressActivity.mLlReturnWarehouse = null;
            returnAddressActivity.mTvSetRetrunPoi = null;
            returnAddressActivity.mTvReturnPoiAddress = null;
            returnAddressActivity.mTvReturnWarehouse = null;
            returnAddressActivity.mRvReturnWarehouse = null;
            // Listeners are removed before the fields are dropped; otherwise the views would keep
            // the anonymous listeners, and those capture the activity.
            this.llReturnShopView.setOnClickListener(null);
            this.llReturnShopView = null;
            this.tvReturnWarehouseView.setOnClickListener(null);
            this.tvReturnWarehouseView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
