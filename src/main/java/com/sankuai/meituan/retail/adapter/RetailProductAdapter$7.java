/*
 * Debounced handler for a product's price-and-stock button. It always sends an analytics click. If
 * the product and its SKU list exist, it then opens a modify page for result, passing the SKU list
 * as JSON, the tab index, the row position, the optional master sale attribute and a fromType of
 * 1. Finally it notifies the exposure callback with PRICE_STOCK_CLICK, even when no page was
 * opened.
 */
package com.sankuai.meituan.retail.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.activity.viewblock.right.ProductExposureBlock;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.utils.DebouncedClickListener;

public final class RetailProductAdapter$7 extends DebouncedClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter adapter;
    public final int position;
    public final com.sankuai.meituan.retail.product.model.WmProductSpuVo spu;

    public RetailProductAdapter$7(RetailProductAdapter retailProductAdapter, com.sankuai.meituan.retail.product.model.WmProductSpuVo wmProductSpuVo, int i) {
        this.adapter = retailProductAdapter;
        this.spu = wmProductSpuVo;
        this.position = i;
    }

    @Override
    public final void onSingleClick(View view) {
        WmProductSpuVo wmProductSpuVo = this.spu;
        // A null product still produces an event: the id falls back to 0, so the click is still
        // counted.
        AnalyticsHelper.EventBuilder addParam = AnalyticsHelper.createBuilder("").addParam("", Long.valueOf(wmProductSpuVo == null ? 0L : wmProductSpuVo.id)).addParam("tab_id", Integer.valueOf(ProductExposureBlock.toTabPosition(this.adapter.sellStatus))).addParam("index", Integer.valueOf(this.position));
        // str stays null unless a master sale attribute exists, in which case putParam receives
        // null for that key.
        String str = null;
        addParam.sendClick();
        WmProductSpuVo wmProductSpuVo2 = this.spu;
        // Without a SKU list the page is not opened, but the exposure callback below still fires.
        if (wmProductSpuVo2 != null && wmProductSpuVo2.wmProductSkuVos != null) {
            if (this.spu.masterSaleAttr != null) {
                str = JSON.toJSONString(this.spu.masterSaleAttr);
            }
            // startForResult uses request code 3 with the adapter's context, so any result
            // handling must match that code. The tab index is recomputed from the adapter's
            // current sell status rather than captured earlier.
            MemoryGcHook.createRoute(PageContext.getInstance(), "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=retail_modify_price_stock_sheet&flap_entry=ModifyPriceStockPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false").putParam("wmProductSkuVosModelList", JSON.toJSONString(this.spu.wmProductSkuVos)).putIntParam("tab_id", ProductExposureBlock.toTabPosition(this.adapter.sellStatus)).putIntParam("index", this.position).putParam("", this.spu.id).putParam("", this.spu.spId).putParam("masterSaleAttr", str).putIntParam("fromType", 1).startForResult(RetailProductAdapter.getContext(this.adapter), 3);
        }
        // This runs for every click, including one with a null product, so the callback may
        // receive a null product.
        if (this.adapter.exposureCallback != null) {
            this.adapter.exposureCallback.onItemClick(RetailBaseProductAdapter.ClickedItemEnum.PRICE_STOCK_CLICK, this.spu);
        }
    }
}
