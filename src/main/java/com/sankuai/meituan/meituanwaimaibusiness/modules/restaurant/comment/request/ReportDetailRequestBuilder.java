/*
 * Sends a form-encoded POST to api/comment/report/details with a single commId field. The reply is
 * parsed into a ReportDetailResponse and delivered as an Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface ReportDetailRequestBuilder {
    @FormUrlEncoded
    @POST("api/comment/report/details")
    Observable<ReportDetailResponse> request(@Field("commId") String str);
}
