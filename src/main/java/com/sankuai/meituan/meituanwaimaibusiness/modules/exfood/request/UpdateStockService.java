/*
 * Retrofit declaration of a form-encoded POST updating product stock, where each map entry becomes
 * one form field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface UpdateStockService {
    @FormUrlEncoded
    @POST("api/product/update-stocks-v2")
    Observable<UpdateStockResponse> updateStock(@FieldMap Map<String, String> map);
}
