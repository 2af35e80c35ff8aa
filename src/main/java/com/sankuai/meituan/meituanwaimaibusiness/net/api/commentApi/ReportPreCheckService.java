/*
 * Declares a bodiless POST to the comment report pre-check endpoint, whose untyped BaseResponse
 * arrives through an rx Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface ReportPreCheckService {
    @POST("api/comment/report/precheck")
    Observable<BaseResponse> request();

    public static final String PRECHECK_PATH = "api/comment/report/precheck";
}
