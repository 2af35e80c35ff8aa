/*
 * Reloads the retail shop config when a shop-info response reaches it through EventBus.
 * RetailProductApplication registers it, and EventBus calls onEventMainThread on the main thread
 * for each posted PoiInfoResponseHolder; it then attaches a ShopConfigUseCase tagged
 * poiChangeLoadConfig.
 */
package com.sankuai.meituan.retail.control;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.domain.usecase.ShopConfigUseCase;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoApiService;

/**
 * 切换门店后，零售门店重新加载配置
 */
public final class PoiChangeSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4650029887821987069L);
    }

    public final void onEventMainThread(PoiInfoApiService.PoiInfoResponseHolder holder) {
        // A null holder, response or data drops the event silently, and non-retail shops load
        // nothing.
        if(holder != null && holder.response != null && holder.response.data != null){
            if(holder.response.data.isRetail()) {
                PresenterManager.getInstance().attach(new ShopConfigUseCase(),
                        new ShopConfigUseCase.ShopConfigRequest("poiChangeLoadConfig"));
            }
        }
    }
}
