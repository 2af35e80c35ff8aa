package com.sankuai.wme.im.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.HashMap;

import rx.Observable;

/**
 * The condition/bd call of com.sankuai.wme.imapi.request.IMConditionRequestBdBuilder, answered as
 * this package's IMConditionBdResponse.
 */
public interface IMConditionRequestBdBuilder {
    /**
     * BD获取商户CimBD接入信息
     */
    @FormUrlEncoded
    @POST("api/instant/message/condition/bd")
    Observable<IMConditionBdResponse> getIMConditionBd(@FieldMap HashMap<String, String> queryMap);
}
