package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.model.RecommendProductSkus;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 商品品千规格信息推荐
 */
public interface RecommendSpecInfoService {

    /**
     * @param pageType           页面场景 1：商品新建 2：供给修复审核 3：条码新建 4：无条码上传 5：商家发布
     * @param spuId              商品spuId
     * @param spuName            标题
     * @param spId               物流skuId
     * @param currentSkuListStr  当前已填写Sku信息列表
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getRecommendSpecInfo")
    Observable<BaseResponse<RecommendProductSkus>> getRecommendSkuInfo(
            @Field("pageType") int pageType, @Field("spuId") long spuId,
            @Field("spuName") String spuName, @Field("spId") long spId,
            @Field("currentSkuListStr") String currentSkuListStr);
}
