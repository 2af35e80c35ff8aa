/*
 * Bridges the save step back to the caller of an aggregation request. PoiAggregationSubscriber
 * builds one from itself and the raw response, and hands it to PoiInfoRequestBuilder.savePoiInfo,
 * which calls onPoiInfo on the UI thread after handing the info to PoiManager. onPoiInfo then
 * passes the response, narrowed to its base poi, to the subscriber's callback.
 */
package com.sankuai.meituan.waimaib.account.poi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public final class PoiAggregationCallback implements PoiInfoRequestBuilder.PoiInfoCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiAggregationSubscriber outer;
    public final BaseResponse response;

    public PoiAggregationCallback(PoiAggregationSubscriber outer2, BaseResponse poiAggregationInfoBaseResponse) {
        this.outer = outer2;
        this.response = poiAggregationInfoBaseResponse;
    }

    @Override // com.sankuai.meituan.waimaib.account.poi.PoiInfoRequestBuilder.PoiInfoCallback
    public final void onPoiInfo(PoiInfo poiInfo) {
        Object[] objArr = {poiInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ca9d4d8f2677ff53aa1465429014a6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ca9d4d8f2677ff53aa1465429014a6d");
        } else if (this.outer.callback != null) {
            this.outer.callback.handleResponse(PoiAggregationSubscriber.toBasicResponse(this.outer, this.response));
        }
    }
}
