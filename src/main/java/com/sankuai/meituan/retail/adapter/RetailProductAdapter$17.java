/*
 * Click handler that opens a stock-shortage dialog page for one product through the app router. It
 * packs the product's name, its SKU list, its stock-clean labels and the row index into a
 * parameter map, serialising object values to JSON. It then sets the adapter's page callback as
 * the route target and launches the route with the adapter's context.
 */
package com.sankuai.meituan.retail.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

public final class RetailProductAdapter$17 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter adapter;
    public final WmProductSpuVo spu;
    public final int position;

    public RetailProductAdapter$17(RetailProductAdapter retailProductAdapter, com.sankuai.meituan.retail.product.model.WmProductSpuVo wmProductSpuVo, int i) {
        this.adapter = retailProductAdapter;
        this.spu = wmProductSpuVo;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        WmProductSpuVo wmProductSpuVo = this.spu;
        // Both the SKU list and the stock-clean labels are read below. A null product or either
        // null list is therefore logged as an error, and the click does nothing more.
        if (wmProductSpuVo == null || wmProductSpuVo.wmProductSkuVos == null || this.spu.stockCleanLabelVos == null) {
            AppLogger.logError("ShowShortageTip error");
            return;
        }
        HashMap hashMap = new HashMap();
        // A product with exactly one SKU counts as single-spec. Zero SKUs, or two or more, give
        // "false". The value is a string, not a boolean.
        hashMap.put("isSingleSpec", this.spu.wmProductSkuVos.size() == 1 ? "true" : "false");
        hashMap.put("productName", this.spu.name);
        hashMap.put("stockCleanLabelString", JSON.toJSONString(this.spu.stockCleanLabelVos));
        hashMap.put("", JSON.toJSONString(this.spu.wmProductSkuVos));
        // The master sale attribute is optional; when it is null, its key is left out of the map
        // rather than mapped to null.
        if (this.spu.masterSaleAttr != null) {
            hashMap.put("masterSaleAttr", JSON.toJSONString(this.spu.masterSaleAttr));
        }
        // The row position goes in as a boxed Integer, unlike the string-valued entries above.
        hashMap.put("index", Integer.valueOf(this.position));
        hashMap.put("", this.spu.id);
        hashMap.put("", this.spu.spId);
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(PageContext.getInstance(), "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=retail_product_list_stock_clean_dialog&flap_entry=RetailProductListStockCleanPageDialog&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false");
        routeBuilder.addParams(hashMap);
        // The target is set before launch so the opened page reports to the adapter's page
        // callback.
        routeBuilder.target = RetailProductAdapter.getPageCallback(this.adapter);
        routeBuilder.launch(RetailProductAdapter.getContext(this.adapter));
    }
}
