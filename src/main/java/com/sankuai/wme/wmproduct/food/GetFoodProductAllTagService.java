/*
 * Declares the request for all product tags: a form-encoded POST to api/product/getAllTag with the
 * params map sent as form fields, whose result arrives as a BaseResponse around a list of
 * WmProductTagVo.
 */
package com.sankuai.wme.wmproduct.food;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public interface GetFoodProductAllTagService {

    @FormUrlEncoded
    @POST("api/product/getAllTag")
    Observable<BaseResponse<ArrayList<WmProductTagVo>>> request(@FieldMap HashMap<String, String> params);

}
