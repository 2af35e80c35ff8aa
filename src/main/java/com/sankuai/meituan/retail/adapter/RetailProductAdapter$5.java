/*
 * Click handler for a product's edit entry. For a non-null product it first sends an analytics
 * click with the product id, the tab index derived from the adapter's sell status, and the row
 * position. It then notifies, in turn, the exposure block, the product event listener, the
 * detail-click listener and the exposure callback. A null product makes the click do nothing.
 */
package com.sankuai.meituan.retail.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.activity.viewblock.right.ProductExposureBlock;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

public final class RetailProductAdapter$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter adapter;
    public final int position;
    public final com.sankuai.meituan.retail.product.model.WmProductSpuVo spu;

    public RetailProductAdapter$5(RetailProductAdapter retailProductAdapter, com.sankuai.meituan.retail.product.model.WmProductSpuVo wmProductSpuVo, int i) {
        this.adapter = retailProductAdapter;
        this.spu = wmProductSpuVo;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        WmProductSpuVo wmProductSpuVo = this.spu;
        if (wmProductSpuVo != null) {
            AnalyticsHelper.createBuilder("").addParam("", Long.valueOf(wmProductSpuVo.id)).addParam("tab_id", Integer.valueOf(ProductExposureBlock.toTabPosition(this.adapter.sellStatus))).addParam("index", Integer.valueOf(this.position)).sendClick();
            // Only when the exposure listener is a ProductExposureBlock is its current tab
            // reported; other listener types are skipped.
            if (this.adapter.exposureListener instanceof ProductExposureBlock) {
                ProductExposureBlock.reportCurrentTab((ProductExposureBlock) this.adapter.exposureListener);
            }
            if (this.adapter.productEventListener != null) {
                this.adapter.productEventListener.onProductItemClick(this.position, this.spu);
            }
            // The id is read once here and passed on. The detail listener's first argument is true
            // only for auditStatus 7.
            long id = this.spu.id;
            if (this.adapter.productClickListener != null) {
                this.adapter.productClickListener.onProductDetailClick(this.spu.auditStatus == 7, id);
            }
            if (this.adapter.exposureCallback != null) {
                // EDIT_CLICK tells the exposure callback which kind of click this was. The row
                // handler sends OTHER and the price handler sends PRICE_STOCK_CLICK.
                this.adapter.exposureCallback.onItemClick(RetailBaseProductAdapter.ClickedItemEnum.EDIT_CLICK, this.spu);
            }
        }
    }
}
