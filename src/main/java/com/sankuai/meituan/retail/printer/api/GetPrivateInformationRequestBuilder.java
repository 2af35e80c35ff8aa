/*
 * Declares a form-encoded POST to api/order/v5/privacy/get whose reply is read as a BaseResponse
 * carrying GetPrivateInformation.
 */
package com.sankuai.meituan.retail.printer.api;

import com.sankuai.meituan.retail.printer.bean.GetPrivateInformation;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;

import rx.Observable;

public interface GetPrivateInformationRequestBuilder {
    @FormUrlEncoded
    @POST("api/order/v5/privacy/get")
    Observable<BaseResponse<GetPrivateInformation>> request(@FieldMap HashMap<String, String> params);
}
