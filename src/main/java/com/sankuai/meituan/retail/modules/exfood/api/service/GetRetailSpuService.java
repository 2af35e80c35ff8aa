/*
 * Describes a form-encoded POST that loads one SPU by its id as a GetRetailSpuByIdResponse.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetRetailSpuByIdResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetRetailSpuService {

    /**
     * Posts to api/retail/getSpuById, unlike GetSpuByIdService's same-named method, which uses the
     * sink path and another reply type.
     */
    @FormUrlEncoded
    @POST("api/retail/getSpuById")
    Observable<GetRetailSpuByIdResponse> getSpuById(@Field("spuId") long spuId);
}
