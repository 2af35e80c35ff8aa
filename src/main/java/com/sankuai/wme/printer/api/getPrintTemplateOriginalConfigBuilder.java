/*
 * Retrofit declaration that form-posts a template type and a receipt-holder layout string to the
 * original template config endpoint and returns an RxJava Observable of the string response.
 */
package com.sankuai.wme.printer.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface getPrintTemplateOriginalConfigBuilder {
    @FormUrlEncoded
    @POST("api/printer/template/original/config/get")
    Observable<StringResponse> request(@Field("type") int model, @Field("receiptHolders") String layout);
}
