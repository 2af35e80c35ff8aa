/*
 * Retrofit interface with two form-encoded POSTs keyed on a keyword, both decoding into
 * GetSearchSugListResponse. sugSearch sends only the keyword, while search adds pageNum and
 * pageSize for paging.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetSearchSugListResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface SPLSearchService {

    @FormUrlEncoded
    @POST("api/retail/suggestionStandard")
    Observable<GetSearchSugListResponse> sugSearch(
            @Field("keyWord") String keyWord);

    /**
     * This call shares its response type with sugSearch, so callers read suggestions and paged
     * results through one model.
     */
    @FormUrlEncoded
    @POST("api/retail/searchStandard")
    Observable<GetSearchSugListResponse> search(
            @Field("keyWord") String keyWord,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

}
