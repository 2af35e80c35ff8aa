/*
 * Service interface: request posts the map as form-encoded fields to the delete-video path and
 * emits the parsed DeleteProductVideoResponse through an Observable.
 */
package com.sankuai.wme.video.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface DeleteProductVideoRequestBuilder {
    @POST(ProductVideoApi.DELETE_VIDEO_PATH)
    @FormUrlEncoded
    Observable<DeleteProductVideoResponse> request(@FieldMap Map<String, String> map);
}
