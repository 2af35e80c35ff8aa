/*
 * Describes a paged, form-encoded POST for the neg SPU list, returning a GetNegListResponse
 * through an rx Observable.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetNegListResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetNegSpuListService {
    /**
     * pageNum and pageSize are sent exactly as given, with no range check here, so keeping them
     * valid is up to the caller.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getNegSpuList")
    Observable<GetNegListResponse> getNegSpuList(@Field("type") int type,
                                                 @Field("pageNum") int pageNum,
                                                 @Field("pageSize") int pageSize);
}
