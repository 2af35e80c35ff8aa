/*
 * Retrofit-style service used by the scan screen to look up a scanned barcode on the server.
 */
package com.sankuai.waimai.yiyao.product.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.waimai.yiyao.product.model.HealthScanUpcModel;

import rx.Observable;

public interface HealthProductApiService {

    /**
     * Sends the scanned code as the form-encoded field "ean".
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/api/health/product/retail/r/scanUpc")
    Observable<BaseResponse<HealthScanUpcModel>> scanUpc(@Field("ean") String ean);

}
