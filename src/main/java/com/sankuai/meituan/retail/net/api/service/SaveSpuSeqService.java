/*
 * Declares one form-encoded POST endpoint; calling it returns an Observable that emits the
 * server's StringResponse.
 */
package com.sankuai.meituan.retail.net.api.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface SaveSpuSeqService {
    /**
     * Each argument is sent as a form field, and the Java parameter top goes out under the name
     * topCount.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/saveSpuSeq")
    Observable<StringResponse> saveSpuSeq(
            @Field("tagId") String tagId,
            @Field("topCount") int top,
            @Field("sortType") int sortType,
            @Field("spuIds") String spuIds);
}
