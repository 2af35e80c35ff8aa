/*
 * Declares the form-encoded POST to api/retail/sink/getChangeInfoById, sending each map entry as
 * one form field.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface GetChangeInfoByIdService {
    @FormUrlEncoded
    @POST("api/retail/sink/getChangeInfoById")
    Observable<GetChangeInfoByIdResponse> doPost(@FieldMap Map<String, String> map);
}
