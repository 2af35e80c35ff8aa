/*
 * Value listener for a row's price field. On every change it parses the field's text and stores
 * the result as the price of the product's only SKU.
 */
package com.sankuai.meituan.retail.view.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.meituan.retail.view.widget.GoodsAttrBasicView;

public final class CompleteProductAdapter$7 implements GoodsAttrBasicView.ValueChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteProductAdapter adapter;
    public final RetailCompleteProductValueData data;
    public final CompleteViewHolder holder;

    /**
     * This listener holds the data entry itself rather than a position, so updates go to the
     * object that was bound even if the list is reordered later.
     */
    public CompleteProductAdapter$7(CompleteProductAdapter completeProductAdapter, RetailCompleteProductValueData retailCompleteProductValueData, CompleteViewHolder completeViewHolder) {
        this.adapter = completeProductAdapter;
        this.data = retailCompleteProductValueData;
        this.holder = completeViewHolder;
    }

    @Override
    public final void onValueChanged() {
        // Nothing is written unless the product has exactly one SKU. A null SKU list or several
        // SKUs leave the data as it was.
        if (this.data.getSkus() != null && this.data.getSkus().size() == 1) {
            SkuNewValueData skuNewValueData = this.data.getSkus().get(0);
            if (skuNewValueData != null && skuNewValueData.getPrice() != null) {
                // 0.0 is passed to NumberUtils.parseDouble as the default for text it cannot
                // parse, and a null price field is skipped.
                skuNewValueData.getPrice().setValue(NumberUtils.parseDouble(this.holder.priceView.getContent(), 0.0d));
            }
        }
    }
}
