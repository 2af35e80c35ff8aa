/*
 * Declares the HTTP endpoints for the product cube screens, each returning an RxJava Observable
 * whose payload is wrapped in RetailBaseResponse. The count and category calls send no parameters.
 * The product search and the selection check send form fields, so they carry FormUrlEncoded, which
 * @Field parameters require.
 */
package com.sankuai.meituan.retail.magiccube.domain.service;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCountBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProductListBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeVerifiedBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;

import rx.Observable;

public interface MagicCubeService {
    /**
     * Sends no body and returns the count wrapped in MagicCubeCountBean.
     */
    @POST("api/retail/sink/getPoiProductNum")
    Observable<RetailBaseResponse<MagicCubeCountBean>> requestProductsCount();

    /**
     * 获取商品列表
     *
     * @param tagId     类目ID
     * @param pageNum   页面
     * @param pageSize  分页大小
     * @param keyWord   搜索关键字
     * @return          商品信息
     */
    @FormUrlEncoded
    @POST("api/retail/sink/searchCubeProductList")
    Observable<RetailBaseResponse<MagicCubeProductListBean>> requestProductsList(@Field("tagId") long tagId,
                                                                                 @Field("keyword") String keyWord,
                                                                                 @Field("pageNum") int pageNum,
                                                                                 @Field("pageSize") int pageSize);

    /**
     * Returns all categories in one response; this call takes no paging parameters.
     */
    @POST("api/retail/sink/searchCubeTagList")
    Observable<RetailBaseResponse<List<MagicCubeCategoryBean>>> requestCategoryList();

    /**
     * The caller must turn the selection into JSON text first; it is sent as the single spuVoList
     * field, and the reply lists the products to delete and the SPUs to edit.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/validateCubeSpuList")
    Observable<RetailBaseResponse<MagicCubeVerifiedBean>> verifySelectedData(@Field("spuVoList") String jsonSpuVoList);
}
