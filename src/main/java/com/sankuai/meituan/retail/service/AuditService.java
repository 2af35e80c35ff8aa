/*
 * Declares audit-related HTTP calls for retail products as a Retrofit-style interface. Each
 * annotated method maps to one POST path under api/retail/sink and returns an rx Observable of the
 * wrapped response. Methods with arguments send them as form fields, while the two parameterless
 * queries send no body fields. The methods share no state and need no call order.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.model.PoiAuditStatistics;
import com.sankuai.meituan.retail.usecase.CancelAuditUseCase;
import com.sankuai.meituan.retail.usecase.CategoryNeedAuditUseCase;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

/**
 * Two methods wrap results in RetailBaseResponse and three in BaseResponse, so callers must unwrap
 * the envelope that matches each call.
 */
public interface AuditService {

    /**
     * 撤销审核
     */
    @FormUrlEncoded
    @POST("api/retail/sink/cancelAudit")
    Observable<RetailBaseResponse<CancelAuditUseCase.ResponseBean>> cancelAudit(@Field("auditSpuId") long auditSpuId);

    /**
     * 校验类目是否需要审核
     *
     * @param categoryId 三级类目 id
     * @return CategoryNeedAuditUseCase.ResponseBean
     */
    @FormUrlEncoded
    @POST("api/retail/sink/cateNeedAudit")
    Observable<RetailBaseResponse<CategoryNeedAuditUseCase.ResponseBean>> cateNeedAudit(
            @Field("categoryId") long categoryId);

    /**
     * 删除审核中商品
     *
     * @param spuId 商品 spuId
     * @return BaseResponse<String>
     */
    @FormUrlEncoded
    @POST("api/retail/sink/deleteAuditingProduct")
    Observable<BaseResponse<String>> deleteAuditingProduct(@Field("spuId") long spuId);

    /**
     * 查询奥丁审核字段
     */
    @POST("api/retail/sink/odinAuditField")
    Observable<BaseResponse<List<Integer>>> getOdinAuditFields();

    @POST("api/retail/sink/poiAuditStatistics")
    Observable<BaseResponse<PoiAuditStatistics>> getPoiAuditStatistics();

}
