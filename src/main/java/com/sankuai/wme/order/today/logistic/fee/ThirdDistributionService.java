/*
 * Retrofit declarations of the four form-encoded POST calls for third-party distribution, each
 * returning an Rx Observable of a BaseResponse. The tip fee query and the preview, which also
 * takes the chosen third-party logistics id, return ThirdDistributionInfo. The tip fee update and
 * its result query take caller-built field maps and return a raw JSONObject.
 */
package com.sankuai.wme.order.today.logistic.fee;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;

public interface ThirdDistributionService {
    @POST("api/logistics/third/query/tipfee")
    @FormUrlEncoded
    Observable<BaseResponse<ThirdDistributionInfo>> requestThirdTipFee(@Field("wmOrderViewId") long wmOrderViewId);

    @POST("api/logistics/third/distribution/preview")
    @FormUrlEncoded
    Observable<BaseResponse<ThirdDistributionInfo>> requestPreview(@Field("wmOrderViewId") long wmOrderViewId, @Field("thirdPartySpecificLogisticsId") int thirdPartySpecificLogisticsId);

    /**
     * Each map entry is sent as one form field, so the keys the server expects are set entirely by
     * the caller.
     */
    @POST("api/logistics/third/update/tipfee")
    @FormUrlEncoded
    Observable<BaseResponse<JSONObject>> requestUpdateThirdTipFee(@FieldMap HashMap<String, String> params);

    /**
     * Takes the same kind of caller-built map as the update call and returns the update's outcome
     * as a raw JSONObject.
     */
    @POST("api/logistics/third/update/tipfee/queryResult")
    @FormUrlEncoded
    Observable<BaseResponse<JSONObject>> queryUpdateThirdTipFeeResult(@FieldMap HashMap<String, String> params);
}
