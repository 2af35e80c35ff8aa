/*
 * Fills the goods row holder's eight view fields from the row layout and loads the monthly-sales
 * string from resources through the view's context. unbind nulls those eight view fields and the
 * target but leaves the loaded string in place. It throws IllegalStateException if it is called
 * again after the target has been cleared.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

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

public class RetailGoodsSelectorGoodsAdapter$SGViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailGoodsSelectorGoodsAdapter.SGViewHolder target;

    @UiThread
    public RetailGoodsSelectorGoodsAdapter$SGViewHolder_ViewBinding(RetailGoodsSelectorGoodsAdapter.SGViewHolder sGViewHolder, View view) {
        Object[] objArr = {sGViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this constructor, it replaces the whole binding and the
        // holder fields stay unset here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0bbcfc3eae6a4959f8e6a6b3cb489314", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0bbcfc3eae6a4959f8e6a6b3cb489314");
            return;
        }
        this.target = sGViewHolder;
        // Each lookup casts to the given class and fails with the quoted field description if the
        // id is missing or the view is of another type.
        sGViewHolder.mGoodsPicIV = Utils.findRequiredViewAsType(view, R.id.retail_iv_goods_pic, "field 'mGoodsPicIV'", ImageView.class);
        sGViewHolder.mIsStandardTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_is_standard, "field 'mIsStandardTV'", TextView.class);
        sGViewHolder.mTvHasExist = Utils.findRequiredViewAsType(view, R.id.retail_tv_has_exist, "field 'mTvHasExist'", TextView.class);
        sGViewHolder.mTitleTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_goods_title, "field 'mTitleTV'", TextView.class);
        sGViewHolder.mSubtitleTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_goods_subtitle, "field 'mSubtitleTV'", TextView.class);
        sGViewHolder.mDataSupportTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_datasupport, "field 'mDataSupportTV'", TextView.class);
        sGViewHolder.mUPCTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_upc, "field 'mUPCTV'", TextView.class);
        sGViewHolder.mGoodsItemLL = Utils.findRequiredViewAsType(view, R.id.retail_ll_goods_item, "field 'mGoodsItemLL'", LinearLayout.class);
        // A plain resource string resolved from the row's own context rather than a view lookup,
        // which is why unbind does not clear it.
        sGViewHolder.mMonthSellAmount = view.getContext().getResources().getString(R.string.retail_sell_amount_month);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailGoodsSelectorGoodsAdapter.SGViewHolder sGViewHolder = this.target;
        // A null target means unbind already ran, which leads to the exception below.
        if (sGViewHolder != null) {
            this.target = null;
            sGViewHolder.mGoodsPicIV = null;
            sGViewHolder.mIsStandardTV = null;
            sGViewHolder.mTvHasExist = null;
            sGViewHolder.mTitleTV = null;
            sGViewHolder.mSubtitleTV = null;
            sGViewHolder.mDataSupportTV = null;
            sGViewHolder.mUPCTV = null;
            sGViewHolder.mGoodsItemLL = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
