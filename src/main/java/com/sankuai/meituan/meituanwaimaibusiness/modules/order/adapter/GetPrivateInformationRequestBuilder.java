/*
 * Declares a Retrofit-style call that form-encodes each map entry as a POST field to the privacy
 * lookup endpoint and emits the wrapped GetPrivateInformation result as an Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;

import java.util.HashMap;

import rx.Observable;

public interface GetPrivateInformationRequestBuilder {
    @FormUrlEncoded
    @POST("api/order/v5/privacy/get")
    Observable<BaseResponse<GetPrivateInformation>> request(@FieldMap HashMap<String, String> params);
}
