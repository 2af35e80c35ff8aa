/*
 * Declares the form-encoded POST to api/retail/saveCorrectProduct; each map entry becomes one form
 * field, and the reply arrives as an Observable of a BaseResponse wrapping CorrectData.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract;

import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import rx.Observable;

public interface CorrectErrorService {
    @FormUrlEncoded
    @POST("api/retail/saveCorrectProduct")
    Observable<BaseResponse<CorrectData>> saveCorrect(@FieldMap Map<String, String> map);
}
