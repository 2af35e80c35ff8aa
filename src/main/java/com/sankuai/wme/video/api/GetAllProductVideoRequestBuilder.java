/*
 * Service interface: request posts the map as form-encoded fields to the get-all path and emits a
 * GetAllProductVideoResponse through an Observable.
 */
package com.sankuai.wme.video.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface GetAllProductVideoRequestBuilder {
    @POST(ProductVideoApi.GET_ALL_PATH)
    @FormUrlEncoded
    Observable<GetAllProductVideoResponse> request(@FieldMap Map<String, String> map);
}
