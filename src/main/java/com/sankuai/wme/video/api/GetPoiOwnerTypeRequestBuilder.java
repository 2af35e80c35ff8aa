/*
 * Service interface: request posts the map as form fields to the owner-type path, which begins
 * with gw/ rather than the api/ prefix the video paths use.
 */
package com.sankuai.wme.video.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface GetPoiOwnerTypeRequestBuilder {
    @POST(ProductVideoApi.POI_OWNER_TYPE_PATH)
    @FormUrlEncoded
    Observable<GetPoiOwnerTypeResponse> request(@FieldMap Map<String, String> map);
}
