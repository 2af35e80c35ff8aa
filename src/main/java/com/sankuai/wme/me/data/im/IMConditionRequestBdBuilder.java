/*
 * Declares one form-encoded POST to api/instant/message/condition/bd. Each entry of the passed map
 * is sent as a form field, and the reply arrives as an IMConditionBdResponse on an rx Observable.
 */
package com.sankuai.wme.me.data.im;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.HashMap;

import rx.Observable;

public interface IMConditionRequestBdBuilder {

    @FormUrlEncoded
    @POST("api/instant/message/condition/bd")
    Observable<IMConditionBdResponse> getIMConditionBd(@FieldMap HashMap<String, String> map);

}
