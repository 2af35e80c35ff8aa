/*
 * Retrofit-style service that posts the given fields, form-encoded, to api/product/saveSpu. It
 * emits the reply as a BaseResponse carrying a BoxFeeConfig through an rx Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.model.BoxFeeConfig;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;

import rx.Observable;

public interface FoodProductSaveService {
    @FormUrlEncoded
    @POST("api/product/saveSpu")
    Observable<BaseResponse<BoxFeeConfig>> request(@FieldMap HashMap<String, String> hashMap);
}
