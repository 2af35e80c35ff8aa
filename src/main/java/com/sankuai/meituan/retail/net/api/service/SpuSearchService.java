/*
 * Declares two form-encoded POSTs that share the spuPrefix, sellStatus and searchWord fields.
 * searchSpu calls api/retail/getSpuBySearchWord and returns WmProductSearchVo items. sugSpu also
 * sends an inRecycleBin field, calls api/retail/spuSug and returns WmProductSpuVo items. Both wrap
 * their list in BaseResponse.
 */
package com.sankuai.meituan.retail.net.api.service;

import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSearchVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface SpuSearchService {
    @FormUrlEncoded
    @POST("api/retail/getSpuBySearchWord")
    Observable<BaseResponse<List<WmProductSearchVo>>> searchSpu(@Field("spuPrefix") String spuPrefix, @Field("sellStatus") String sellStatus, @Field("searchWord") String searchWord);

    @FormUrlEncoded
    @POST("api/retail/spuSug")
    Observable<BaseResponse<List<WmProductSpuVo>>> sugSpu(@Field("inRecycleBin") String inRecycleBin, @Field("spuPrefix") String spuPrefix, @Field("sellStatus") String sellStatus, @Field("searchWord") String searchWord);
}
