/*
 * Retrofit service with one form-encoded POST that sends the given string pairs as form fields and
 * emits the server's wrapped private-information result as an Rx Observable.
 */
package com.sankuai.wme.data.privacy;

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
