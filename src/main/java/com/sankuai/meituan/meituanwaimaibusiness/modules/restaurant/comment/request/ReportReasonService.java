/*
 * Declares a POST with no body to api/comment/report/reason, which returns the reason list as a
 * ReportReasonResponse through an Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface ReportReasonService {
    public static final String reasonPath = "api/comment/report/reason";

    @POST("api/comment/report/reason")
    Observable<ReportReasonResponse> request();
}
