/*
 * Binds the four TextViews of a SKU row holder to their views by id, and clears them again.
 * ButterKnife.bind on a holder creates this binding, and its constructor looks up each view and
 * casts it to TextView. unbind may then be called at most once, because it drops the target and a
 * second call throws.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailProductSkuView$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailProductSkuView.ViewHolder target;

    @UiThread
    public RetailProductSkuView$ViewHolder_ViewBinding(final RetailProductSkuView.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a registered patch for this constructor, the patch runs instead
        // and none of the views are bound.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d555750c9b17c07f502d657fbbbc5c59", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d555750c9b17c07f502d657fbbbc5c59");
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType fails with an exception naming the field if the id is absent from
        // the inflated view, so the row layout must contain all four ids.
        viewHolder.mEtSkuName = Utils.findRequiredViewAsType(view, R.id.et_sku_name, "field 'mEtSkuName'", TextView.class);
        viewHolder.mEtSkuPrice = Utils.findRequiredViewAsType(view, R.id.et_sku_price, "field 'mEtSkuPrice'", TextView.class);
        viewHolder.mTvSkuStockMarking = Utils.findRequiredViewAsType(view, R.id.tv_sku_stock_marking, "field 'mTvSkuStockMarking'", TextView.class);
        viewHolder.mEtSkuStock = Utils.findRequiredViewAsType(view, R.id.et_sku_stock, "field 'mEtSkuStock'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailProductSkuView.ViewHolder viewHolder = this.target;
        // target also serves as the bound flag: it is non-null only between construction and the
        // first unbind.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mEtSkuName = null;
            viewHolder.mEtSkuPrice = null;
            viewHolder.mTvSkuStockMarking = null;
            viewHolder.mEtSkuStock = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
