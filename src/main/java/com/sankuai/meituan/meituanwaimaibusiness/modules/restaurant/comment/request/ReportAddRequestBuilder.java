/*
 * Sends a form-encoded POST to api/comment/report/add. Every entry of the map becomes a form
 * field, and the server's BaseResponse comes back through an Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;

import rx.Observable;

public interface ReportAddRequestBuilder {
    @FormUrlEncoded
    @POST("api/comment/report/add")
    Observable<BaseResponse> request(@FieldMap HashMap<String, String> hashMap);
}
