/*
 * Declares a form-encoded POST that submits a part-refund application: each map entry becomes a
 * form field, and the reply is read as a bare BaseResponse with no typed payload.
 */
package com.sankuai.wme.order.today.partrefund.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;

import rx.Observable;

public interface PartRefundApplyRequestBuilder {

    @FormUrlEncoded
    @POST("api/order/v5/partRefund/apply")
    Observable<BaseResponse> request(
            @FieldMap HashMap<String, String> params
    );
}
