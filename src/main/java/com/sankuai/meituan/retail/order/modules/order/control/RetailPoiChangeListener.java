/*
 * Reacts to store info responses; the method name follows greenrobot EventBus's convention for
 * delivery on the main thread. When the current store is not in category 2, it resets the retail
 * authorization. When the response data reports a retail store, it registers the default receipt
 * printer, attaches a RetailPoiPresenter and re-posts each resulting store info as a sticky event.
 * The two checks are independent, so both can run for the same response.
 */
package com.sankuai.meituan.retail.order.modules.order.control;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.authorization.manager.RetailAuthorizationManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiPresenter;
import com.sankuai.meituan.retail.printer.utils.ReceiptPrinter;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoApiService;
import com.sankuai.wme.utils.AppLogger;

import de.greenrobot.event.EventBus;

public final class RetailPoiChangeListener {
    static {
        Paladin.record(-489521863841200593L);
    }

    public final void onEventMainThread(PoiInfoApiService.PoiInfoResponseHolder poiInfoResponseHolder) {

        // 门店品类不符时，停止并清理零售授权
        if(!PoiCategoryChecker.isPoiCategory(2)){
            AppLogger.logInfo("RetailAuthorization","RetailPoiChangeListener, stop and clear");
            RetailAuthorizationManager.getInstance().reset();
        }

        // The data null check guards the isRetail call, so a response without data skips the
        // printer and presenter setup.
        if (poiInfoResponseHolder.response.data != null && poiInfoResponseHolder.response.data.isRetail()) {
            ReceiptPrinter.registerDefaultDevice();
            PresenterManager.getInstance().attach(new RetailPoiPresenter(""), new BasePresenter3.PresenterCallback<RetailPoiPresenter.PoiDisplayState>() {
                @Override
                public final void onResult(@NonNull RetailPoiPresenter.PoiDisplayState poiDisplayState) {
                    // A sticky post keeps the latest store info, so subscribers that register
                    // later still receive it.
                    EventBus.getDefault().postSticky(poiDisplayState.poiInfo);
                }

                @Override
                public final void onComplete() { }
            });
        }

    }
}
