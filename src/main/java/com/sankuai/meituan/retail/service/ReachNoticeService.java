/*
 * Reports that messages were read by posting form fields the caller builds.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import rx.Observable;

public interface ReachNoticeService {
    /**
     * The leading slash resolves the path from the host root and ignores any path in the base URL.
     * Each map entry becomes one form field, and a null value makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("/api/retail/msg/v3/msg/read")
    Observable<BaseResponse> reportMsgRead(@FieldMap Map<String, Object> maps);
}
