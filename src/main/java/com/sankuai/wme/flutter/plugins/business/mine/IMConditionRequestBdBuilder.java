/*
 * Declares a form-encoded POST to the condition/bd path that sends each map entry as a form field
 * and emits the parsed IMConditionBdResponse through an Observable.
 */
package com.sankuai.wme.flutter.plugins.business.mine;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.HashMap;

import rx.Observable;

/**
 * @Description im 接口api
 */
public interface IMConditionRequestBdBuilder {

    @FormUrlEncoded
    @POST("api/instant/message/condition/bd")
    Observable<IMConditionBdResponse> getIMConditionBd(@FieldMap HashMap<String, String> params);

}
