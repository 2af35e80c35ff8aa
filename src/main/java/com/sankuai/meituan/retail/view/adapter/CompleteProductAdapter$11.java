/*
 * Listens to a row's weight widget and writes each new weight-unit or unit string straight into
 * the product data. The row is identified by the position captured at construction. The entry is
 * re-read from the adapter's data list on every event, so an edit lands in whichever entry sits at
 * that index at that moment. Only products with exactly one SKU are updated, and that first SKU
 * receives the value.
 */
package com.sankuai.meituan.retail.view.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.view.widget.GoodsAttrWeightView;

public final class CompleteProductAdapter$11 implements GoodsAttrWeightView.WeightChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteProductAdapter adapter;
    public final int position;

    public CompleteProductAdapter$11(CompleteProductAdapter completeProductAdapter, int i) {
        this.adapter = completeProductAdapter;
        this.position = i;
    }

    @Override
    public final void onWeightUnitChanged(String str) {
        Object[] objArr = new Object[]{str};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductAdapter$11.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call and its argument are
        // handed to it and the code below does not run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8eb51f21bb2e2e780f4369c7de1679f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8eb51f21bb2e2e780f4369c7de1679f2");
        } else if (CollectionUtils2.isValidIndex(CompleteProductAdapter.getDataList(this.adapter), this.position)) {
            RetailCompleteProductValueData retailCompleteProductValueData = CompleteProductAdapter.getDataList(this.adapter).get(this.position);
            // A null entry, a null SKU list, or a list of any size other than one leaves the data
            // unchanged. For a product with two SKUs, the new weight unit is simply dropped.
            if (retailCompleteProductValueData != null && retailCompleteProductValueData.getSkus() != null && retailCompleteProductValueData.getSkus().size() == 1) {
                SkuNewValueData skuNewValueData = retailCompleteProductValueData.getSkus().get(0);
                // Only an existing weight-unit field is updated. When the field is null, it is not
                // created and the value is lost.
                if (skuNewValueData != null && skuNewValueData.getWeightUnit() != null) {
                    skuNewValueData.getWeightUnit().setValue(str);
                }
            }
        }
    }

    @Override
    public final void onUnitChanged(String str) {
        Object[] objArr = new Object[]{str};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductAdapter$11.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "44c10313ddf3b22548e0e415d7e6067b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "44c10313ddf3b22548e0e415d7e6067b");
        } else if (CollectionUtils2.isValidIndex(CompleteProductAdapter.getDataList(this.adapter), this.position)) {
            RetailCompleteProductValueData retailCompleteProductValueData = CompleteProductAdapter.getDataList(this.adapter).get(this.position);
            if (retailCompleteProductValueData != null && retailCompleteProductValueData.getSkus() != null && retailCompleteProductValueData.getSkus().size() == 1) {
                SkuNewValueData skuNewValueData = retailCompleteProductValueData.getSkus().get(0);
                // Same rule as for the weight unit above, applied to the unit field: a missing
                // field means no update.
                if (skuNewValueData != null && skuNewValueData.getUnit() != null) {
                    skuNewValueData.getUnit().setValue(str);
                }
            }
        }
    }
}
