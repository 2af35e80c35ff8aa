/*
 * Binds the price list row's own views on top of those bound by the base product holder binding,
 * and clears them again. The constructor lets the base binding run first, then offers the call to
 * PatchProxy, then looks up four views under the row's root. unbind() clears the base state
 * through super.unbind() and then nulls its four fields.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductSkuView;
import com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter$BaseProductViewHolder_ViewBinding;

public class RetailProductPriceAdapter$ProductViewHolder_ViewBinding<T extends RetailProductPriceAdapter.ProductViewHolder> extends RetailBaseProductAdapter$BaseProductViewHolder_ViewBinding<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @UiThread
    public RetailProductPriceAdapter$ProductViewHolder_ViewBinding(T t, View view) {
        // Java requires super(t, view) to come first, so the base holder's views are bound even
        // when the PatchProxy branch below returns early.
        super(t, view);
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a6328fd13323825a0549a8bece426741", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a6328fd13323825a0549a8bece426741");
            return;
        }
        // A missing id or a wrong view class makes findRequiredViewAsType throw
        // IllegalStateException, so the row layout must define all four ids.
        t.mTxtFoodOffline = Utils.findRequiredViewAsType(view, R.id.txt_food_offline, "field 'mTxtFoodOffline'", TextView.class);
        t.mTxtFoodAudit = Utils.findRequiredViewAsType(view, R.id.txt_food_audit, "field 'mTxtFoodAudit'", TextView.class);
        t.mRpsFormats = Utils.findRequiredViewAsType(view, R.id.rps_formats, "field 'mRpsFormats'", RetailProductSkuView.class);
        t.mItemFood = Utils.findRequiredViewAsType(view, R.id.item_food, "field 'mItemFood'", LinearLayout.class);
    }

    @Override // com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter$BaseProductViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c4ec62eab8f98a1a9ab3fbd1b1323e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c4ec62eab8f98a1a9ab3fbd1b1323e6");
            return;
        }
        // target is read into a local before super.unbind(), so clearing the four fields does not
        // depend on what the base unbind leaves in this.target; the cast gives access to
        // ProductViewHolder's fields.
        RetailProductPriceAdapter.ProductViewHolder productViewHolder = (RetailProductPriceAdapter.ProductViewHolder) this.target;
        super.unbind();
        productViewHolder.mTxtFoodOffline = null;
        productViewHolder.mTxtFoodAudit = null;
        productViewHolder.mRpsFormats = null;
        productViewHolder.mItemFood = null;
    }
}
