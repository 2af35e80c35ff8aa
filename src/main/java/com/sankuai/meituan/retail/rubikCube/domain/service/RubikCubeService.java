/*
 * Declares the HTTP endpoints behind the cube screens, as a Retrofit-style interface whose methods
 * each send a form-url-encoded POST and return an RxJava Observable of the wrapped reply. The use
 * cases get an instance through WMNetwork.getService and call one method per request. The tab
 * list, category product list and verification replies come wrapped in RetailBaseResponse, while
 * the search reply uses BaseResponse, so code that handles them must expect both wrapper types.
 */
package com.sankuai.meituan.retail.rubikCube.domain.service;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProductListBean;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeVerifiedBean;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikTabItem;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

/**
 * Each annotated parameter is sent as a form field under the key given in its Field annotation.
 * Callers must keep to the argument order of each signature: the category list takes tabId first,
 * but the search call takes it last.
 */
public interface RubikCubeService {

    /**
     * 根据tabId，查询魔方tab列表
     */
    @POST("api/retail/sink/getRecProductTabInfo")
    @FormUrlEncoded
    rx.Observable<RetailBaseResponse<List<RubikTabItem>>> requestTopTabList(@Field("tabId") long tabId);

    /**
     * 根据品类树查询数据
     */
    @POST("api/retail/sink/listCubeProducts")
    @FormUrlEncoded
    rx.Observable<RetailBaseResponse<RubikCubeProductListBean>> requestProductsList(@Field("tabId") long tabId,
                                                                                    @Field("firstCategoryId") long firstCategoryId,
                                                                                    @Field("secondCategoryId") long secondCategoryId,
                                                                                    @Field("pageNum") int pageNum,
                                                                                    @Field("pageSize") int pageSize);

    /**
     * 根据搜索词查询数据
     */
    @POST("api/retail/sink/searchCubeProducts")
    @FormUrlEncoded
    rx.Observable<BaseResponse<RubikCubeProductListBean>> requestProductsListSearch(@Field("searchWord") String searchWord,
                                                                                    @Field("pageNum") int pageNum,
                                                                                    @Field("pageSize") int pageSize,
                                                                                    @Field("tabId") long tabId);

    /**
     * 双品校验
     */
    @POST("api/retail/sink/validateCubeTwoSpuList")
    @FormUrlEncoded
    rx.Observable<RetailBaseResponse<RubikCubeVerifiedBean>> verifySelectedData(@Field("spuVoList") String spuVoList,
                                                                                @Field("autoFillTag") boolean autoFillTag,
                                                                                @Field("source") int source);
}
