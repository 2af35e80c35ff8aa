/*
 * Declares the product audit calls as a Retrofit interface: each method is a POST whose annotated
 * parameters become form fields, and whose parsed reply is emitted by an RxJava Observable.
 * Callers can read the tab summary, page or search products within a tab, cancel one audit, and
 * delete rejected products. Some Java parameter names differ from the names sent to the server:
 * auditType goes out as auditStatus, and spuName as searchWord.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.AuditCancelBean;
import com.sankuai.meituan.retail.domain.bean.AuditTabBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface AuditService {

    /**
     * 撤销商品审核
     *
     * @param auditSpuId spuid
     * @return 撤销结果
     */
    @FormUrlEncoded
    @POST("api/retail/sink/cancelAudit")
    Observable<RetailBaseResponse<AuditCancelBean>> cancelAudit(@Field("auditSpuId") Long auditSpuId);

    /**
     * 获取审核信息tab
     *
     * @return 审核tab信息
     */
    @POST("api/retail/sink/getPoiAuditDetail")
    Observable<RetailBaseResponse<AuditTabBean>> getProductAuditDetail();

    /**
     * 获取对应tab的商品列表
     *
     * @param pageNum   页码
     * @param pageSize  页面大小
     * @param auditType 对应tab的标识符
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getProductAuditList")
    Observable<RetailBaseResponse<List<WmProductSpuVo>>> getProductAuditList(@Field("pageNum") int pageNum,
                                                                             @Field("pageSize") int pageSize,
                                                                             @Field("auditStatus") String auditType);


    /**
     * 搜索对应tab的商品列表
     *
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("api/retail/sink/searchProductAuditList")
    Observable<RetailBaseResponse<List<WmProductSpuVo>>> searchProductAuditList(@Field("searchWord") String spuName);

    /**
     * Unlike the other calls here, the reply is the generic BaseResponse with a String payload
     * rather than RetailBaseResponse. skuIds is a single string field, so any set of ids reaches
     * the server as one pre-built value.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/deleteAuditRejectedProduct")
    Observable<BaseResponse<String>> deleteRejectedProduct(@Field("skuIds") String skuIds);
}
