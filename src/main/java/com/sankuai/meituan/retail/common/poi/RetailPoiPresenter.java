/*
 * Loads the retail store info for one store id and turns it into display state for the presenter's
 * callback. onRequest starts the request, and the nested subscriber handles both outcomes. On
 * success it falls back to locally held info when the response has none, saves the info, passes
 * flags plus info to the callback, then announces the change through a local broadcast and a map
 * broadcast on "waimai_e_flutter/retail_poi_change". On failure it reports the error and calls
 * onComplete only.
 */
package com.sankuai.meituan.retail.common.poi;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.net.PoiInfoApi;
import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.common.AppEnv;

public final class RetailPoiPresenter extends BasePresenter3<EmptyRequest, RetailPoiPresenter.PoiDisplayState> {

    /**
     * onRequest reads this each time it runs, so assigning a new id before the next request
     * targets a different store.
     */
    public String poiId;

    public RetailPoiPresenter(String poiId) {
        this.poiId = poiId;
    }

    @Override
    public final void onRequest(@Nullable EmptyRequest parameter) {
        // The request parameter is ignored; the request is keyed only by poiId.
        PoiInfoApi.getInstance().requestPoiInfo(this.poiId, new PoiInfoSubscriber(this));
    }

    // 店铺信息请求回调
    private static final class PoiInfoSubscriber extends ResponseSubscriber<BaseResponse<RetailPoiInfo>> {
        private final RetailPoiPresenter presenter;

        PoiInfoSubscriber(RetailPoiPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<RetailPoiInfo> response) {
            RetailSniffer.normal("waimai_b_retail_common", "get_retail_poi", "success");
            // When the server returns no data, the locally held store info stands in, so the save,
            // callback and broadcasts below still run with an object.
            if (response.data == null) {
                response.data = RestaurantManager.getRetailPoiInfo();
            }

            SpManager.getInstance().save((JsonBean<RetailPoiInfo>) response.data);

            // The two display flags are copied from the info, and the info itself is attached.
            // This works because nested classes share access to PoiDisplayState's private setter.
            PoiDisplayState displayState = new PoiDisplayState(response.data.getShowPart(), response.data.getShowAll());
            displayState.setPoiInfo(response.data);
            // callback can be null. The broadcasts below fire whether or not a callback received
            // the state.
            if (presenter.callback != null) {
                presenter.callback.onResult(displayState);
            }

            AppLogger.logInfo(String.format("yiYaoIMLogan point:B2C标识 isHealthB2C:%s", response.data != null && response.data.isHealthB2CPoi()));

            // 广播店铺信息变更
            Context ct = AppEnv.getAppContext();
            // The local broadcast reaches only receivers registered with LocalBroadcastManager in
            // this process. It is skipped when no app context is available.
            if (ct != null) {
                Intent intent = new Intent("retail.poiInfo.didChange");
                LocalBroadcastManager.getInstance(ct).sendBroadcast(intent);
            }

            AppLogger.logInfoWithTag("RetailPoiInfo", "send retailPoiInfo retail_poi_change broadcast");
            // Sent even when the app context was null, and it carries no payload map.
            BroadcastUtil.sendMapBroadcast("waimai_e_flutter/retail_poi_change", null);
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<RetailPoiInfo>> responseWrapper) {
            super.handleError(responseWrapper);
            RetailSniffer.smell5("waimai_b_retail_common", "get_retail_poi", "failed", null, responseWrapper.toString());
            if (presenter.callback != null) {
                // On failure only onComplete is called, never onResult, so the receiver gets no
                // new state and must end its loading on completion alone.
                presenter.callback.onComplete();
            }
        }
    }

    public static final class PoiDisplayState implements Response2 {
        public boolean showPart;
        public boolean showAll;
        @NonNull
        public RetailPoiInfo poiInfo;

        /**
         * This constructor leaves showPart and showAll false.
         */
        private PoiDisplayState(@NonNull RetailPoiInfo poiInfo) {
            this.poiInfo = poiInfo;
        }

        @NonNull
        private RetailPoiInfo getPoiInfo() {
            return poiInfo;
        }

        private void setPoiInfo(RetailPoiInfo poiInfo) {
            this.poiInfo = poiInfo;
        }

        private boolean isShowPart() {
            return showPart;
        }

        private void setShowPart(boolean showPart) {
            this.showPart = showPart;
        }

        private boolean isShowAll() {
            return showAll;
        }

        private void setShowAll(boolean showAll) {
            this.showAll = showAll;
        }

        public PoiDisplayState(boolean showPart, boolean showAll) {
            this.showPart = showPart;
            this.showAll = showAll;
        }
    }
}
