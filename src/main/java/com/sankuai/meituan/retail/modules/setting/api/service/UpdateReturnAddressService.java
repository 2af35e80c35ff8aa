/*
 * Retrofit-style service that sends the chosen return address as a form-encoded POST. The two int
 * parameters become the request fields, and the reply arrives as an UpdateReturnAddressResponse
 * through an RxJava Observable.
 */
package com.sankuai.meituan.retail.modules.setting.api.service;

import com.sankuai.meituan.retail.modules.setting.api.response.UpdateReturnAddressResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface UpdateReturnAddressService {
    /**
     * 设置退货地址
     *
     * @param addressId   选择地址 ID
     * @param addressType 地址来源
     * @return Response
     */
    @FormUrlEncoded
    @POST("api/retail/poi/updateReturnAddress")
    Observable<UpdateReturnAddressResponse> updateReturnAddress(
            @Field("addressId") int addressId,
            @Field("addressType") int addressType);
}
