/*
 * Value listener for a row's weight widget. After each change it copies three values from the
 * widget into the product's single SKU: the numeric weight, the weight unit and the unit. It
 * writes to the data entry captured at construction rather than looking one up by position.
 */
package com.sankuai.meituan.retail.view.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.meituan.retail.view.widget.GoodsAttrBasicView;

public final class CompleteProductAdapter$9 implements GoodsAttrBasicView.ValueChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteProductAdapter adapter;
    public final RetailCompleteProductValueData data;
    public final CompleteViewHolder holder;

    public CompleteProductAdapter$9(CompleteProductAdapter completeProductAdapter, RetailCompleteProductValueData retailCompleteProductValueData, CompleteViewHolder completeViewHolder) {
        this.adapter = completeProductAdapter;
        this.data = retailCompleteProductValueData;
        this.holder = completeViewHolder;
    }

    @Override
    public final void onValueChanged() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductAdapter$9.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is forwarded to it and
        // none of the fields below are written.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0658f5e81077879b96bf2d7546285889", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0658f5e81077879b96bf2d7546285889");
        } else if (this.data.getSkus() != null && this.data.getSkus().size() == 1) {
            SkuNewValueData skuNewValueData = this.data.getSkus().get(0);
            if (skuNewValueData != null) {
                // Each of the three fields is checked and set on its own. A SKU whose weight field
                // is null still gets its weight unit and unit stored.
                if (skuNewValueData.getWeight() != null) {
                    // The widget text is parsed as a double, with 0.0 passed to NumberUtils as the
                    // default for unparseable text.
                    skuNewValueData.getWeight().setValue(NumberUtils.parseDouble(this.holder.weigtView.getContent(), 0.0d));
                }
                if (skuNewValueData.getWeightUnit() != null) {
                    skuNewValueData.getWeightUnit().setValue(this.holder.weigtView.getWeightUnit());
                }
                if (skuNewValueData.getUnit() != null) {
                    skuNewValueData.getUnit().setValue(this.holder.weigtView.getUnit());
                }
            }
        }
    }
}
