/*
 * Service interface: request posts the map as form-encoded fields to the unbind-video path and
 * emits the parsed response through an Observable.
 */
package com.sankuai.wme.video.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface ProductVideoUnBindVideoRequestBuilder {
    @POST(ProductVideoApi.UNBIND_VIDEO_PATH)
    @FormUrlEncoded
    Observable<ProductVideoUnBindVideoResponse> request(@FieldMap Map<String, String> map);
}
