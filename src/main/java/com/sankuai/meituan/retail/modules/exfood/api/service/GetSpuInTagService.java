/*
 * Describes two tag-scoped reads, a paged list of SPUs in a tag and a count for that tag, posted
 * to different paths.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetCountByTagIdResponse;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetSpuInTagService {

    /**
     * inRecycleBin and sellStatus are plain int filters sent unchanged with pageNum and pageSize;
     * no defaults apply, so each call supplies all five.
     */
    @FormUrlEncoded
    @POST("api/retail/getSpuInTag")
    Observable<GetSpuInTagResponse> getSpuInTag(@Field("tagId") long tagId,
                                                @Field("inRecycleBin") int inRecycleBin,
                                                @Field("sellStatus") int sellStatus,
                                                @Field("pageNum") int pageNum,
                                                @Field("pageSize") int pageSize);

    /**
     * Takes only tagId and posts under the sink path, returning GetCountByTagIdResponse rather
     * than the list reply.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getCountByTagId")
    Observable<GetCountByTagIdResponse> getCountByTagId(@Field("tagId") long tagId);
}
