/*
 * Declares POST endpoints for product-list screens, each returning an RxJava Observable that emits
 * the wrapped response. Methods marked FormUrlEncoded send their arguments as form fields named in
 * the Field annotations; the others send no parameters.
 */
package com.sankuai.meituan.retail.api;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.model.CreateProductWayVo;
import com.sankuai.meituan.retail.model.DraftProductCountModel;
import com.sankuai.meituan.retail.model.GetSpuCount;
import com.sankuai.meituan.retail.model.ProductAuditCountBean;
import com.sankuai.meituan.retail.model.RetailConfigStatus;
import com.sankuai.meituan.retail.model.RetailCount;
import com.sankuai.meituan.retail.model.RetailGuideStatus;
import com.sankuai.meituan.retail.model.StorageStatus;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface ProductListService {


    @FormUrlEncoded
    @POST("api/retail/getStatus")
    Observable<BaseResponse<RetailGuideStatus>> getStatus(@Field("statusList") List<Integer> list);

    /**
     * The isViolationTab flag is sent as a form field and decides which count the server returns.
     */
    @FormUrlEncoded
    @POST("api/retail/getCount")
    Observable<BaseResponse<RetailCount>> getRetailCount(@Field("isViolationTab") boolean isViolationTab);

    @POST("api/product/getSpuCount")
    Observable<BaseResponse<GetSpuCount>> request();

    @POST("/sg/product/app/getDraftCount")
    Observable<BaseResponse<DraftProductCountModel>> getDraftProductCount();

    @POST("api/retail/spu/getPoiSpuConfig")
    Observable<BaseResponse<RetailConfigStatus>> getRetailConfigStatus();

    @POST("api/retail/sink/getCreateProductWay")
    Observable<BaseResponse<List<CreateProductWayVo>>> getCreateProductWay();

    /**
     * Unlike the other calls, this one returns RetailBaseResponse with an untyped Object payload,
     * so callers can only check the response wrapper.
     */
    @FormUrlEncoded
    @POST("api/retail/spu/setRecommendProductConfig")
    Observable<RetailBaseResponse<Object>> setProductRecommendSwitch(@Field("recommendProductSwitch") int recommendProductSwitch);

    @POST("api/retail/sink/getProductAuditNum")
    Observable<BaseResponse<ProductAuditCountBean>> getProductAuditCount();

    @POST("api/retail/getStorageStatus")
    Observable<BaseResponse<StorageStatus>> getStorageStatus();
}
