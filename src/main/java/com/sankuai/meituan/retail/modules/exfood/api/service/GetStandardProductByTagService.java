/*
 * Describes a paged, sorted query for standard products under one tag, returning
 * GetStandardProductByTagResponse through an rx Observable.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetStandardProductByTagResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetStandardProductByTagService {
    /**
     * As in GetStandardFirstTagService, ONE and TWO are implicit constants, and callers compiled
     * against them keep the inlined values.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;

    /**
     * Despite its name, getStandrdFirstTag posts to getStandardProductByTag; the Java parameter
     * pagesize is sent under the key pageSize, since only the annotation value names the field.
     */
    @FormUrlEncoded
    @POST("api/retail/getStandardProductByTag")
    Observable<GetStandardProductByTagResponse> getStandrdFirstTag(@Field("type") int type,
                                                                   @Field("tagId") int tagId,
                                                                   @Field("pageNum") int pageNum,
                                                                   @Field("pageSize") int pagesize,
                                                                   @Field("sortType") int sortType);
}
