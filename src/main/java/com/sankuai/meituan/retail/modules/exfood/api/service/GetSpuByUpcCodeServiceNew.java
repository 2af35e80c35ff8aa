/*
 * Describes the same UPC lookup path as GetSpuByUpcCodeService, with an added degrade field and a
 * reply read into GetSpuByIdResponseNew.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.response.GetSpuByIdResponseNew;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetSpuByUpcCodeServiceNew {

    /**
     * The first four fields match the older service one for one, so moving a caller over only adds
     * the degrade integer and the new reply type.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getSpByUpcCode")
    Observable<GetSpuByIdResponseNew> getSpuByUpcCode(@Field("upcCode") String upcCode,
                                                      @Field("type") String type,
                                                      @Field("spuId") String spuId,
                                                      @Field("currSpId") long currSpId,
                                                      @Field("degrade") int degrade);
}
