/*
 * Declares a Retrofit endpoint that form-encodes a string map, posts it to the batch product save
 * path and emits the parsed response as an Rx Observable.
 */
package com.sankuai.wme.wmproduct.exfood.picture.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;

import java.util.Map;

import rx.Observable;

public interface PictureRecognizeApi {

    @FormUrlEncoded
    @POST("/api/product/batchSaveSpu")
    Observable<BaseResponse<BoxFeeConfig>> performSave(@FieldMap Map<String, String> map);

}
