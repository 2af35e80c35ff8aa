/*
 * Describes the category list request as two methods that post the same type field to the same
 * path and share one reply type.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpCategoryListResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetSpCategoryListService {

    @FormUrlEncoded
    @POST("api/retail/getSpCategory")
    Observable<GetSpCategoryListResponse> getSpCategoryList(@Field("type") int type);

    /**
     * Differs from getSpCategoryList only by its Java name, so for the same type both build
     * identical requests.
     */
    @FormUrlEncoded
    @POST("api/retail/getSpCategory")
    Observable<GetSpCategoryListResponse> getSpCategoryListNew(@Field("type") int type);
}
