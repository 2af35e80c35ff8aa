/*
 * Binds the views of a standard-product list row into its view holder. The constructor looks up
 * each required child view by resource id, casts it to its widget type and stores it in the
 * holder, then reads the monthly-sales format string into the holder. unbind clears those view
 * fields. The target field records whether a holder is bound, so unbind works once after a
 * completed construction and throws on any later call.
 */
package com.sankuai.meituan.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailStandardProductAdapter$SPViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailStandardProductAdapter.SPViewHolder target;

    @UiThread
    public RetailStandardProductAdapter$SPViewHolder_ViewBinding(RetailStandardProductAdapter.SPViewHolder holder, View view) {
        Object[] args = {holder, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the patched code runs instead, no
        // view is looked up and target stays null.
        if (PatchProxy.isSupport(args, this, redirect, false, "fe223af79479b4e2da6b0d2edb884c2d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fe223af79479b4e2da6b0d2edb884c2d");
            return;
        }
        this.target = holder;
        // Each lookup fails with an exception naming the field if the id is missing from the row
        // layout or the view has another widget type, so a layout change surfaces when the holder
        // is created.
        holder.mGoodsPicIV = Utils.findRequiredViewAsType(view, R.id.retail_iv_goods_pic, "field 'mGoodsPicIV'", ImageView.class);
        holder.mTvHasExist = Utils.findRequiredViewAsType(view, R.id.retail_tv_has_exist, "field 'mTvHasExist'", TextView.class);
        holder.mIsStandardTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_is_standard, "field 'mIsStandardTV'", TextView.class);
        holder.mTitleTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_goods_title, "field 'mTitleTV'", TextView.class);
        holder.mSubtitleTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_goods_subtitle, "field 'mSubtitleTV'", TextView.class);
        holder.mDataSupportTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_datasupport, "field 'mDataSupportTV'", TextView.class);
        holder.mUPCTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_upc, "field 'mUPCTV'", TextView.class);
        holder.mGoodsItemLL = Utils.findRequiredViewAsType(view, R.id.retail_ll_goods_item, "field 'mGoodsItemLL'", LinearLayout.class);
        // The format string comes from the row view's context resources; it is not a view, so
        // unbind leaves it in place.
        holder.mMonthSellAmount = view.getContext().getResources().getString(R.string.retail_sell_amount_month);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailStandardProductAdapter.SPViewHolder holder = this.target;
        // A second unbind finds target already null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.mGoodsPicIV = null;
        holder.mTvHasExist = null;
        holder.mIsStandardTV = null;
        holder.mTitleTV = null;
        holder.mSubtitleTV = null;
        holder.mDataSupportTV = null;
        holder.mUPCTV = null;
        holder.mGoodsItemLL = null;
    }
}
