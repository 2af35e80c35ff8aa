/*
 * Service interface: request posts the map as form-encoded fields to the save-properties path and
 * emits the parsed response through an Observable.
 */
package com.sankuai.wme.video.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface ProductVideoSaveRelateProductsRequestBuilder {
    @POST(ProductVideoApi.SAVE_PROPERTIES_PATH)
    @FormUrlEncoded
    Observable<ProductVideoSaveRelateProductsResponse> request(@FieldMap Map<String, String> map);
}
