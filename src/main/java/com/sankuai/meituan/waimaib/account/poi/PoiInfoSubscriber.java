/*
 * Receives the base poi info answer for refreshPoiBase. A successful answer goes to savePoiInfo
 * with a PoiInfoResponseCallback, so the caller's callback gets the same response only after the
 * info is handed to PoiManager. A null response or a refused save goes to onError instead. Errors
 * pass straight to the callback.
 */
package com.sankuai.meituan.waimaib.account.poi;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;

public final class PoiInfoSubscriber extends ResponseSubscriber<BaseResponse<PoiInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ResponseSubscriber callback;

    public PoiInfoSubscriber(ResponseSubscriber callback2) {
        this.callback = callback2;
    }

    /**
     * Only a null response is rejected here. Null data is passed through, and savePoiInfo then
     * logs it and refuses it.
     */
    private boolean preResponse(BaseResponse<PoiInfo> poiInfoBaseResponse) {
        Object[] objArr = {poiInfoBaseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5180f874c7b2d4d933f2dadea1be5ce4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5180f874c7b2d4d933f2dadea1be5ce4")).booleanValue();
        }
        if (poiInfoBaseResponse == null) {
            AppLogger.logDebug("GetPoiInfoRequestBuilder: int preResponse method, response param is null");
            SeedManager.getInstance().seedStore.saveLog("30000260", "response_poiInfo_null", "response is null");
            return false;
        }
        return PoiInfoRequestBuilder.savePoiInfo(poiInfoBaseResponse.data, new PoiInfoResponseCallback(this, poiInfoBaseResponse));
    }

    @Override
    public final void onSuccess(BaseResponse<PoiInfo> response) {
        // A true result sends nothing now. The callback is answered later from
        // PoiInfoResponseCallback, and not at all if savePoiInfo found a category change and
        // logged out.
        if (!preResponse(response)) {
            onError(new RuntimeException("preResponse fail"));
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> response) {
        if (this.callback != null) {
            if (AppEnv.isDebugMode()) {
                this.callback.url = this.url;
            }
            this.callback.handleError(response);
        }
    }
}
