/*
 * Declares a form-encoded POST that fetches one page of a tag's products together with the count
 * of pinned products. The result comes back as an RxJava Observable of GetSpuAndTopCountResponse.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.GetSpuAndTopCountResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/***
 * 获取商品列表 和 置顶商品数目
 */
public interface GetSpuAndTopCountService {

    /**
     * Each argument is form-encoded under its field name. inRecycleBin and sellStatus go as plain
     * ints, and pageNum with pageSize choose the page window.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getSpuAndTopCount")
    Observable<GetSpuAndTopCountResponse> getSpuAndTopCount(@Field("tagId") long tagId,
                                                            @Field("inRecycleBin") int inRecycleBin,
                                                            @Field("sellStatus") int sellStatus,
                                                            @Field("pageNum") int pageNum,
                                                            @Field("pageSize") int pageSize);
}
