/*
 * Declares a form-encoded POST that deletes the products named in one spuIds string and emits the
 * server's StringResponse through an Observable.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface DelteFoodBuilder {
    @FormUrlEncoded
    @POST("api/product/deleteSpu")
    Observable<StringResponse> request(@Field("spuIds") String spuIds);
}
