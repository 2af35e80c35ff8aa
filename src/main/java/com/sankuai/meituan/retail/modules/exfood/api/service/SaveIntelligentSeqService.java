/*
 * Declares a Retrofit-style form-encoded POST that saves an intelligent sort setting for a tag
 * (top count and sort type) and delivers the parsed response through an RxJava Observable.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.SaveIntelligentSeqResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface SaveIntelligentSeqService {

    /**
     * tagId is sent as a long, so the int tagId held by IntelligentSeq widens into it without
     * loss.
     */
    @POST("api/retail/saveIntelligentSeq")
    @FormUrlEncoded
    Observable<SaveIntelligentSeqResponse> saveIntelligentSeq(@Field("tagId") long tagId,
                                                              @Field("topCount") int topCount,
                                                              @Field("sortType") int sortType);
}
