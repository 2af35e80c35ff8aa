/*
 * Answers a PoiInfoSubscriber's callback once savePoiInfo has handed the info to PoiManager.
 * onPoiInfo runs on the UI thread and passes the original BaseResponse<PoiInfo> on unchanged,
 * ignoring its poiInfo argument. It does nothing when the subscriber has no callback.
 */
package com.sankuai.meituan.waimaib.account.poi;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public final class PoiInfoResponseCallback implements PoiInfoRequestBuilder.PoiInfoCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiInfoSubscriber outer;
    public final BaseResponse response;

    public PoiInfoResponseCallback(PoiInfoSubscriber outer2, BaseResponse poiInfoBaseResponse) {
        this.outer = outer2;
        this.response = poiInfoBaseResponse;
    }

    @Override // com.sankuai.meituan.waimaib.account.poi.PoiInfoRequestBuilder.PoiInfoCallback
    public final void onPoiInfo(PoiInfo poiInfo) {
        if (this.outer.callback != null) {
            this.outer.callback.handleResponse(this.response);
        }
    }
}
