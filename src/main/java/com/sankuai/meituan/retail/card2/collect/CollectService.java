/*
 * Declares two form-encoded POST endpoints for card data collection. One fetches the gray setting
 * for a bizType. The other uploads collected JSON with order and request context. Both return an
 * Rx Observable wrapping a JSONObject response.
 */
package com.sankuai.meituan.retail.card2.collect;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public interface CollectService {
    @FormUrlEncoded
    @POST("/data/diff/r/gray")
    Observable<BaseResponse<JSONObject>> fetchGray(@Field("bizType") String bizType);

    /**
     * All five values go out as form fields, and dataJson carries a payload that is already
     * serialized.
     */
    @FormUrlEncoded
    @POST("/data/diff/w/cardInfo")
    Observable<BaseResponse<JSONObject>> reportCollection(
            @Field("orderViewId") String orderViewId,
            @Field("dataJson") String dataJson,
            @Field("bizType") String bizType,
            @Field("reqUrl") String reqUrl,
            @Field("scene") String scene);
}
