/*
 * Describes a form-encoded UPC lookup on the sink path that returns the same GetSpuByIdResponse
 * type as GetSpuByIdService.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.response.GetSpuByIdResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetSpuByUpcCodeService {

    /**
     * type and spuId are declared as String while currSpId is a long; all four are sent as text
     * form fields.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getSpByUpcCode")
    Observable<GetSpuByIdResponse> getSpuByUpcCode(@Field("upcCode") String upcCode,
                                                   @Field("type") String type,
                                                   @Field("spuId") String spuId,
                                                   @Field("currSpId") long currSpId);
}
