/*
 * Declares the appeal guide query as a form-encoded POST. Each map entry is sent as a form field,
 * and the result arrives as an Observable of StringResponse.
 */
package com.sankuai.wme.order;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.Map;

import rx.Observable;

public interface AppealGuideApi {

    @FormUrlEncoded
    @POST("gw/api/order/appeal/queryAppealGuid")
    Observable<StringResponse> queryAppealGuide(@FieldMap Map<String, String> queryMap);

}
