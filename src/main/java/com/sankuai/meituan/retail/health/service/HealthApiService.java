/*
 * Declares the health endpoints as RxJava Observables of BaseResponse.
 * WMNetwork.getService(HealthApiService.class) supplies the implementation, which AuditUseCase and
 * GrayUseCase subscribe to.
 */
package com.sankuai.meituan.retail.health.service;

import com.sankuai.meituan.retail.health.model.HealthAuditNumModel;
import com.sankuai.meituan.retail.health.model.HealthGrayModel;
import com.sankuai.meituan.retail.health.model.HealthScanUpcModel;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * scanUpc is form-encoded and sends its upc argument as the "ean" field.
 */
public interface HealthApiService {

    /**
     * Takes no parameters; GrayUseCase reads only the gray flag from the returned model.
     */
    @POST("https://health.example/api/health/product/retail/r/appGray")
    Observable<BaseResponse<HealthGrayModel>> fetchGrayData();

    /**
     * Takes no parameters; AuditUseCase wraps the returned model in AuditResult.
     */
    @POST("https://health.example/api/health/product/audit/r/countAuditSp")
    Observable<BaseResponse<HealthAuditNumModel>> getPoiAuditStatistics();

    /**
     * 查询商品信息
     */
    @FormUrlEncoded
    @POST("https://health.example/api/health/product/retail/r/scanUpc")
    Observable<BaseResponse<HealthScanUpcModel>> scanUpc(@Field("ean") String upc);

}
