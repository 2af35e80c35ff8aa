/*
 * Retrofit-style declaration of one form-encoded POST that fetches a single product by spuId and
 * emits its GetRetailSpuResponse through an rx Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetRetailSpuService {

    @POST(value = "api/retail/getSpuById")
    @FormUrlEncoded
    Observable<GetRetailSpuResponse> getObservable(@Field("spuId") long spuId);

}
