/*
 * Requests the valid time tag for a shipping-time string through one form POST, returning
 * RetailSaleTimeTagTypeData inside a RetailBaseResponse.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.model.RetailSaleTimeTagTypeData;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetLimitTimeSaleStatueService {

    /**
     * shippingTimeX is passed as given; if it is null, Retrofit omits the field rather than
     * sending an empty value.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getValidTimeTag")
    Observable<RetailBaseResponse<RetailSaleTimeTagTypeData>> getValidTimeTag(@Field("shippingTimeX") String shippingTimeX);

}
