/*
 * Describes a form-encoded POST that sends one spuName field and returns GetSearchSugListResponse;
 * the method is named for search suggestions while the path names standard products.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.api.response.GetSearchSugListResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetSearchSugListService {

    @FormUrlEncoded
    @POST("api/retail/getStandardProducts")
    Observable<GetSearchSugListResponse> getSearchSugList(@Field("spuName") String spuName);
}
