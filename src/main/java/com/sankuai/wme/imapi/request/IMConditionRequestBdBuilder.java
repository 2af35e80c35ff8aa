/*
 * Retrofit service for the BD IM condition query: every entry in the caller's map is sent as a
 * form-encoded field, and the reply is parsed into IMConditionBdResponse.
 */
package com.sankuai.wme.imapi.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.HashMap;

import rx.Observable;

public interface IMConditionRequestBdBuilder {
    /**
     * BD获取商户CimBD接入信息
     */
    @FormUrlEncoded
    @POST("api/instant/message/condition/bd")
    Observable<IMConditionBdResponse> getIMConditionBd(@FieldMap HashMap<String, String> queryMap);

}
