/*
 * Declares a Retrofit-style form-encoded POST that sends spuId, currSpId and spId as form fields
 * and returns the response as an RxJava Observable; the Java parameter names differ from the field
 * names actually sent.
 */
package com.sankuai.meituan.retail.modules.exfood.activity.productinfo.contract;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuByIdResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetSpuBySpIdService {
    @FormUrlEncoded
    @POST("api/retail/sink/getSpBySpId")
    Observable<GetSpuByIdResponse> doPost(@Field("spuId") long spuId, @Field("currSpId") long currSkuId, @Field("spId") long skuId);
}
