/*
 * Declares a form-encoded POST that fetches one page of the products in a tag, decoded as a
 * BaseResponse wrapping a list of WmProductSpuVo.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

import rx.Observable;

/**
 * 根据类别ID获取菜品列表
 */
public interface GetFoodListByCategoryBuilder {
    /**
     * All five values are sent as strings, so the caller must format the page number, page size,
     * sell status and recycle-bin flag. Note that onlineStatus is sent under the field name
     * sellStatus.
     */
    @POST("api/product/getSpuInTag")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<WmProductSpuVo>>> request(@Field("tagId")String tagId,
                                                                            @Field("sellStatus")String onlineStatus,
                                                                            @Field("pageNum") String pageNum,
                                                                            @Field("pageSize")String pageSize,
                                                                            @Field("inRecycleBin")String inRecycleBin);
}
