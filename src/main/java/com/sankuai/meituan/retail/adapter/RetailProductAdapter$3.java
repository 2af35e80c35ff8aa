/*
 * Click handler for a product row. It sends a click analytics event carrying the product id, then
 * tells the adapter's detail-click listener and exposure callback about the click.
 */
package com.sankuai.meituan.retail.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

public final class RetailProductAdapter$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter adapter;
    public final com.sankuai.meituan.retail.product.model.WmProductSpuVo spu;

    public RetailProductAdapter$3(RetailProductAdapter retailProductAdapter, com.sankuai.meituan.retail.product.model.WmProductSpuVo wmProductSpuVo) {
        this.adapter = retailProductAdapter;
        this.spu = wmProductSpuVo;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsHelper.createBuilder("").addParam("", Long.valueOf(this.spu.id)).sendClick();
        if (this.adapter.productClickListener != null) {
            // The first argument is true only when auditStatus equals 7; any other status passes
            // false. The product is read here and on the line above without a null check, so it
            // must be non-null.
            this.adapter.productClickListener.onProductDetailClick(this.spu.auditStatus == 7, this.spu.id);
        }
        // Each listener is optional and checked on its own, so either may be absent. The exposure
        // callback receives the OTHER click kind.
        if (this.adapter.exposureCallback != null) {
            this.adapter.exposureCallback.onItemClick(RetailBaseProductAdapter.ClickedItemEnum.OTHER, this.spu);
        }
    }
}
