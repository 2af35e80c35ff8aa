/*
 * Retrofit interface with one form-encoded POST to the getSpuAndTopCount endpoint. It sends a tag
 * id, recycle-bin and sell-status ints, and pageNum and pageSize as form fields, and returns the
 * decoded response as an RxJava Observable.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuAndTopCountResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetSpuAndTopCountService {

    @FormUrlEncoded
    @POST("api/retail/sink/getSpuAndTopCount")
    Observable<GetSpuAndTopCountResponse> getSpuAndTopCount(
            @Field("tagId") long tagId,
            @Field("inRecycleBin") int inRecycleBin,
            @Field("sellStatus") int sellStatus,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );
}
