/*
 * Retrofit-style interface that form-posts a map of string fields built by the caller to the
 * group-status endpoint and emits the status wrapped in a BaseResponse.
 */
package com.sankuai.wme.im.manager.view;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.manager.bean.GroupStatus;

import java.util.Map;

import rx.Observable;

public interface GetGroupStatusRequestBuilder {
    @POST("api/instant/group/get/status")
    @FormUrlEncoded
    Observable<BaseResponse<GroupStatus>> getGroupStatus(@FieldMap Map<String, String> param);

}
