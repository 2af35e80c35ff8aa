/*
 * Declares Retrofit-style calls for the category search module: a keyword search that returns a
 * category tree, then a paged product lookup for a chosen category id. Each POST sends its
 * arguments as form-encoded fields and returns an rx Observable wrapping a BaseResponse.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeBySearchValue;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

/**
 * <p>Title: ProductCategorySearchService</p>
 * <p>Description: 品类查询模块api接口</p>
 */
public interface ProductCategorySearchService {

    @FormUrlEncoded
    @POST("api/retail/sink/getSpCategoryByKeyWord")
    Observable<BaseResponse<CategoryTreeBySearchValue>> searchCategoryByWord(@Field("keyWord") String keyWord);

    @FormUrlEncoded
    @POST("api/retail/sink/getSpByCategory")
    Observable<BaseResponse<List<SpProductDetail>>> getSpByCategory(@Field("pageNum") int pageNum,@Field("pageSize") int pageSize, @Field("categoryId") long categoryId);
}
