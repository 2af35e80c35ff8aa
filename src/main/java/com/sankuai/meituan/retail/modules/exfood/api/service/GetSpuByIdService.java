/*
 * Describes a form-encoded POST to the sink getSpuById path that sends spuId as a long form field
 * and returns GetSpuByIdResponse from the shared response package.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.response.GetSpuByIdResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetSpuByIdService {

    @FormUrlEncoded
    @POST("api/retail/sink/getSpuById")
    Observable<GetSpuByIdResponse> getSpuById(@Field("spuId") long spuId);
}
