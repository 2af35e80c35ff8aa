/*
 * Declares a form-encoded POST that loads one product's details by its SPU id. The result arrives
 * through an Observable as a BaseResponse holding a single WmProductSpuVo.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 获取商品详情
 */
public interface GetProdectSpuBuilder {
    @POST("api/product/getSpu")
    @FormUrlEncoded
    Observable<BaseResponse<WmProductSpuVo>> request(@Field("spuId")String productSpuId);
}
