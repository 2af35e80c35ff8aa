/*
 * Declares the server calls behind a product recommendation flow: counting KA and hot-sale
 * products, listing hot categories, paging products, validating a selection, polling task status
 * and fetching unlock dialog data. Every call is a POST that returns an rx Observable of
 * RetailBaseResponse rather than the BaseResponse used by sibling services. The calls without
 * @FormUrlEncoded take no arguments and send no form fields.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.KASpuStatusBean;
import com.sankuai.meituan.retail.domain.bean.ProductCategoryTabItemBean;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.bean.SpecificProductCountBean;
import com.sankuai.meituan.retail.domain.bean.TaskStatusBean;
import com.sankuai.meituan.retail.domain.bean.VerifySelectedProductsBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;

import rx.Observable;

/**
 * List-like values such as spuVoList and taskIds travel as single String form fields, so the
 * caller serializes them before the call and the server parses that text. The paged query sends
 * type, categoryId, pageNum and pageSize as separate fields, each encoded from its Java value.
 */
public interface RecommendProductsService {
    /**
     * 查询指定类目的商品数量列表
     * 查看商家是否存在KA与热销分类的商品
     */
    @POST("api/retail/sink/getSpuCountOfKaOrHot")
    Observable<RetailBaseResponse<SpecificProductCountBean>> getKAAndHotSaleProductsCount();


    /**
     * 热销类目查询
     */
    @POST("api/retail/sink/getHotCategoryList")
    Observable<RetailBaseResponse<List<ProductCategoryTabItemBean>>> getHotCategoryList();


    /**
     * 商品分页查询
     *
     * @param type
     * @param categoryId
     * @param pageNum
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getSpuListByPoi")
    Observable<RetailBaseResponse<List<ProductItemBean>>> getProductsPagingList(@Field("type") int type,
                                                                                @Field("categoryId") long categoryId,
                                                                                @Field("pageNum") int pageNum,
                                                                                @Field("pageSize") int pageSize);

    /**
     * 勾选商品信息校验
     */
    @FormUrlEncoded
    @POST("api/retail/sink/validateSpuList")
    Observable<RetailBaseResponse<VerifySelectedProductsBean>> verifySelectedData(@Field("spuVoList") String spuVoList);


    /**
     * 价格and销量任务详情查询
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getTaskByPoi")
    Observable<RetailBaseResponse<List<TaskStatusBean>>> getTaskStatusList(@Field("taskIds") String taskIds);

    /**
     * 查询解锁弹窗信息
     */
    @POST("api/retail/sink/getKaSpuStatus")
    Observable<RetailBaseResponse<KASpuStatusBean>> getKAProductStatusDialog();
}
