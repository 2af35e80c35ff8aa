/*
 * Value listener for a row's stock field. On every change it parses the field's text as an integer
 * and stores it as the stock of the product's only SKU.
 */
package com.sankuai.meituan.retail.view.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.meituan.retail.view.widget.GoodsAttrBasicView;

public final class CompleteProductAdapter$8 implements GoodsAttrBasicView.ValueChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteProductAdapter adapter;
    public final RetailCompleteProductValueData data;
    public final CompleteViewHolder holder;

    /**
     * The bound data entry is kept directly, so writes always reach the object this row was bound
     * with, whatever its current list position.
     */
    public CompleteProductAdapter$8(CompleteProductAdapter completeProductAdapter, RetailCompleteProductValueData retailCompleteProductValueData, CompleteViewHolder completeViewHolder) {
        this.adapter = completeProductAdapter;
        this.data = retailCompleteProductValueData;
        this.holder = completeViewHolder;
    }

    @Override
    public final void onValueChanged() {
        // Only single-SKU products are updated. A null SKU list or a list with zero or several
        // SKUs leaves the stock untouched.
        if (this.data.getSkus() != null && this.data.getSkus().size() == 1) {
            SkuNewValueData skuNewValueData = this.data.getSkus().get(0);
            if (skuNewValueData != null && skuNewValueData.getStock() != null) {
                // 0 is passed to NumberUtils.parseInt as the default for text it cannot parse. The
                // stock field must already exist on the SKU; a null one is not created.
                skuNewValueData.getStock().setValue(NumberUtils.parseInt(this.holder.stockView.getContent(), 0));
            }
        }
    }
}
