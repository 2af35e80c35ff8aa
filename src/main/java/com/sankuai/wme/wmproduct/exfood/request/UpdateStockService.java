/*
 * Declares a Retrofit call that form-encodes the given string map, posts it to the stock update
 * path and emits the typed response as an Observable.
 */
package com.sankuai.wme.wmproduct.exfood.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface UpdateStockService {
    @FormUrlEncoded
    @POST("api/product/update-stocks-v2")
    Observable<UpdateStockResponse> updateStock(
            @FieldMap Map<String, String> fieldMap);
}
