/*
 * Handles the answer to the poi aggregation request and gives callers a plain PoiInfo response. On
 * success, preResponse stores the operation, mine and QR-code parts in SpManager under fixed
 * class-name keys. It then passes the base poi to PoiInfoRequestBuilder.savePoiInfo with a
 * PoiAggregationCallback, so the caller's callback later gets the base-poi response on the UI
 * thread. A null response, null data or a refused save turns into onError. Errors are converted
 * the same way, keeping code and msg, and forwarded to the callback.
 */
package com.sankuai.meituan.waimaib.account.poi;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiAggregationInfo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public final class PoiAggregationSubscriber extends ResponseSubscriber<BaseResponse<PoiAggregationInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The caller's subscriber, which may be null, in which case results are dropped after saving.
     * It is raw-typed so that it accepts the BaseResponse<PoiInfo> built here.
     */
    public final ResponseSubscriber callback;

    /**
     * Returns false on a null response or null data, logging and writing a seed log entry for
     * each. Otherwise it saves three sub-objects and returns whatever savePoiInfo returns, so true
     * only means the save was scheduled.
     */
    private boolean preResponse(BaseResponse<PoiAggregationInfo> poiAggregationInfoBaseResponse) {
        if (poiAggregationInfoBaseResponse == null) {
            AppLogger.logDebug("GetPoiInfoRequestBuilder: int preResponse method, response param is null");
            SeedManager.getInstance().seedStore.saveLog("30000260", "response_poiInfo_null", "response is null");
            return false;
        }
        PoiAggregationInfo mData = poiAggregationInfoBaseResponse.data;
        if (mData == null) {
            SeedManager.getInstance().seedStore.saveLog("30000260", "response_poiInfo_null", "response data is null");
            AppLogger.logInfo("GetPoiInfoRequestBuilder: int preResponse method, response data is null");
            return false;
        }
        // These three saves run synchronously before savePoiInfo, so they are written even when
        // savePoiInfo then returns false, for example when UserCenter2 has no current poi id.
        SpManager.clearObservers().save("com.sankuai.meituan.waimaib.account.poi.bean.PoiOperationVo", mData.poiOperation);
        SpManager.clearObservers().save("com.sankuai.meituan.waimaib.account.poi.bean.MineVo", mData.mine);
        SpManager.clearObservers().save("com.sankuai.meituan.waimaib.account.poi.bean.PoiQrCode", mData.qrCodes);
        return PoiInfoRequestBuilder.savePoiInfo(mData.basePoi, new PoiAggregationCallback(this, poiAggregationInfoBaseResponse));
    }

    public PoiAggregationSubscriber(ResponseSubscriber aggregationCallback) {
        this.callback = aggregationCallback;
    }

    // Unwraps the base poi of an aggregation response into a plain poi info response.
    public static BaseResponse<PoiInfo> toBasicResponse(PoiAggregationSubscriber subscriber, BaseResponse<PoiAggregationInfo> poiAggregationResponse) {
        Object[] objArr = {poiAggregationResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, subscriber, changeQuickRedirect2, false, "74747ef3a96e6744a21a9f2cf8279737", 4611686018427387904L)) {
            return (BaseResponse) PatchProxy.accessDispatch(objArr, subscriber, changeQuickRedirect2, false, "74747ef3a96e6744a21a9f2cf8279737");
        }
        // Code and msg are copied even for an error answer. Data is left unset when the
        // aggregation has no data or no basePoi, so callers must check it.
        BaseResponse<PoiInfo> response = new BaseResponse<>();
        response.code = poiAggregationResponse.code;
        response.msg = poiAggregationResponse.msg;
        if (!(poiAggregationResponse.data == null || poiAggregationResponse.data.basePoi == null)) {
            response.data = poiAggregationResponse.data.basePoi;
        }
        return response;
    }

    @Override
    public final void onSuccess(BaseResponse<PoiAggregationInfo> response) {
        // A false from preResponse is reported through onError. A true result notifies nobody
        // here, since the callback is answered later from PoiAggregationCallback.
        if (!preResponse(response)) {
            onError(new RuntimeException("preResponse fail"));
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<PoiAggregationInfo>> response) {
        if (this.callback != null) {
            // In debug builds the request url is copied to the callback, so its error handling can
            // see which url failed.
            if (AppEnv.isDebugMode()) {
                this.callback.url = this.url;
            }
            this.callback.handleError(toPoiInfoWrapper(response));
        }
    }

    /**
     * Returns a wrapper holding a converted response when the source wrapper has one, and
     * otherwise a wrapper around the source's error. For example, a failure with no response body
     * yields a wrapper carrying only that error.
     */
    private ResponseWrapper<BaseResponse<PoiInfo>> toPoiInfoWrapper(ResponseWrapper<BaseResponse<PoiAggregationInfo>> poiAggregationResponse) {
        Object[] objArr = {poiAggregationResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "574ae27f05d368f057be484e1cd88260", 4611686018427387904L)) {
            return (ResponseWrapper) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "574ae27f05d368f057be484e1cd88260");
        }
        ResponseWrapper<BaseResponse<PoiInfo>> tResponse = null;
        if (poiAggregationResponse.response != null) {
            BaseResponse<PoiInfo> response = new BaseResponse<>();
            response.code = poiAggregationResponse.response.code;
            response.msg = poiAggregationResponse.response.msg;
            if (!(poiAggregationResponse.response.data == null || poiAggregationResponse.response.data.basePoi == null)) {
                response.data = poiAggregationResponse.response.data.basePoi;
            }
            tResponse = new ResponseWrapper<>(response);
        }
        if (tResponse == null) {
            return new ResponseWrapper<>(poiAggregationResponse.error);
        }
        return tResponse;
    }

    /**
     * Performs the same conversion as toBasicResponse, as an instance method.
     */
    private BaseResponse<PoiInfo> toPoiInfoResponse(@NonNull BaseResponse<PoiAggregationInfo> poiAggrecationResponse) {
        Object[] objArr = {poiAggrecationResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "74747ef3a96e6744a21a9f2cf8279737", 4611686018427387904L)) {
            return (BaseResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "74747ef3a96e6744a21a9f2cf8279737");
        }
        BaseResponse<PoiInfo> infoResponse = new BaseResponse<>();
        infoResponse.code = poiAggrecationResponse.code;
        infoResponse.msg = poiAggrecationResponse.msg;
        if (!(poiAggrecationResponse.data == null || poiAggrecationResponse.data.basePoi == null)) {
            infoResponse.data = poiAggrecationResponse.data.basePoi;
        }
        return infoResponse;
    }
}
