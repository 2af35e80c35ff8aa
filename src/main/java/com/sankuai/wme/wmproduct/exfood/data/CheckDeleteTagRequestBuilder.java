/*
 * Declares a form-encoded POST that sends a tag id to the checkDeleteTag endpoint and receives a
 * raw JSONObject payload wrapped in BaseResponse, delivered as an Observable.
 */
package com.sankuai.wme.wmproduct.exfood.data;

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
