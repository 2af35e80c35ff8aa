/*
 * Retrofit declaration of one form-encoded POST that saves a batch of products, with each map
 * entry sent as one form field and the reply parsed as a BaseResponse carrying a BoxFeeConfig.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.api;

import com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.model.BoxFeeConfig;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import rx.Observable;

public interface PictureRecognizeApi {
    @FormUrlEncoded
    @POST("/api/product/batchSaveSpu")
    Observable<BaseResponse<BoxFeeConfig>> performSave(@FieldMap Map<String, String> map);
}
