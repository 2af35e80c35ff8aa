/*
 * Retrofit-style service that form-POSTs one "data" field to a URL given per call and emits the
 * decoded BaseResponse through an Rx Observable.
 */
package com.sankuai.wme.polling;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface ReportStateInfoServices {

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> request(@Url String url, @Field("data") String data);
}
