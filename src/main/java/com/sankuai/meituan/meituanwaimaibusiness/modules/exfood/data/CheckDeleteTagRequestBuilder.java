/*
 * Retrofit-style service declaration. request posts tagId as a form-encoded field to
 * api/product/checkDeleteTag and emits the JSON body, wrapped in BaseResponse, through an rx
 * Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public interface CheckDeleteTagRequestBuilder {
    @FormUrlEncoded
    @POST("api/product/checkDeleteTag")
    Observable<BaseResponse<JSONObject>> request(@Field("tagId") long tagId);
}
