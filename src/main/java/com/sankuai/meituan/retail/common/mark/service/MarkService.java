/*
 * Declares the two red point endpoints: reportRedPoint posts the id and push location as form
 * fields to the report path, and getRedPoints posts without parameters to the get path and returns
 * a map keyed by string.
 */
package com.sankuai.meituan.retail.common.mark.service;

import com.sankuai.meituan.retail.common.mark.MarkBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import rx.Observable;

public interface MarkService {

    @FormUrlEncoded
    @POST(MarkPaths.REPORT_RED_POINT_PATH)
    Observable<BaseResponse<String>> reportRedPoint(@Field(value = "redPointId") long redPointId, @Field(value = "pushLocation") String pushLocation);

    @POST(MarkPaths.GET_RED_POINTS_PATH)
    Observable<BaseResponse<Map<String, MarkBean>>> getRedPoints();
}
