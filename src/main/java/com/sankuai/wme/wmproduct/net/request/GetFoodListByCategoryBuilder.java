/*
 * Declares a form-encoded POST that fetches one page of products in a tag, decoded as a
 * BaseResponse holding an ArrayList of WmProductSpuVo.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

import rx.Observable;

public interface GetFoodListByCategoryBuilder {
    /**
     * Every field is a String, the page number and size included, so callers format numbers and
     * flags as text; the interface supplies no defaults.
     */
    @FormUrlEncoded
    @POST("api/product/getSpuInTag")
    Observable<BaseResponse<ArrayList<WmProductSpuVo>>> request(@Field("tagId") String tagId,
                                                                @Field("sellStatus") String sellStatus,
                                                                @Field("pageNum") String pageNum,
                                                                @Field("pageSize") String pageSize,
                                                                @Field("inRecycleBin") String inRecycleBin);
}
