/*
 * Declares a Retrofit-style call that posts form-encoded fields to api/product/getAllTag and
 * emits, as an RxJava Observable, a wrapped list of product tag objects.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public interface GetFoodProductAllTagService {
    /**
     * Each entry of the caller-built map becomes one form field in the request body.
     */
    @FormUrlEncoded
    @POST("api/product/getAllTag")
    Observable<BaseResponse<ArrayList<WmProductTagVo>>> request(@FieldMap HashMap<String, String> params);

}
