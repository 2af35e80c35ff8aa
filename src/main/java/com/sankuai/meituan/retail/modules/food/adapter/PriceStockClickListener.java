/*
 * Handles a tap on a product's price and stock action. It records a click event tagged with the
 * product id, then asks RetailRouter to open the price and stock screen for that product from the
 * adapter's launch activity.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;

final class PriceStockClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FoodAdapter adapter;

    private final WmProductSpuVo spu;

    PriceStockClickListener(FoodAdapter adapter, WmProductSpuVo spu) {
        this.adapter = adapter;
        this.spu = spu;
    }

    @Override
    public void onClick(View view) {
        // A null spu is logged with id 0 but is still passed on to RetailRouter unchanged.
        AnalyticsHelper.createBuilder("b_ixvoza_online_e_gjumcg55_mc")
                .addParam("spu_id", Long.valueOf(spu != null ? spu.id : 0L))
                .sendClick();

        RetailRouter.openPriceStock(FoodAdapter.getLaunchActivity(adapter), 1001, 0, spu);
    }
}
