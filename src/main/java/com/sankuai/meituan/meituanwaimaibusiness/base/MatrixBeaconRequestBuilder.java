/*
 * Retrofit-style request interface that posts a form-encoded body built from the given map to a
 * URL supplied on each call and returns the response as an rx Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.HashMap;

import rx.Observable;

public interface MatrixBeaconRequestBuilder {
    @POST
    @FormUrlEncoded
    Observable<StringResponse> report(@Url String url, @FieldMap HashMap<String, String> no);
}
