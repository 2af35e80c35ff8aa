/*
 * Declares a form-encoded POST that saves the product order within one tag. It sends the tag id
 * and the SPU id sequence as two string fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface SaveProductSortBuilder {
    @POST("api/product/saveSpuSeq")
    @FormUrlEncoded
    Observable<StringResponse> request(@Field("tagId") String tagId,@Field("spuIds") String seqSpuIds);
}
