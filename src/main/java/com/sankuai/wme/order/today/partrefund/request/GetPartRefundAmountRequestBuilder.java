/*
 * Declares a form-encoded POST to the part-refund amount endpoint: every entry of the string map
 * is sent as a form field, and the parsed PartRefundAmountResponse arrives through an rx
 * Observable.
 */
package com.sankuai.wme.order.today.partrefund.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.HashMap;

import rx.Observable;

public interface GetPartRefundAmountRequestBuilder {

    @FormUrlEncoded
    @POST("api/order/v5/partRefund/getAmount")
    Observable<PartRefundAmountResponse> request(
            @FieldMap HashMap<String, String> params
    );
}
