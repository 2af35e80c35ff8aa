/*
 * Retrofit-style service that form-posts one order id to the group-info endpoint and emits the
 * parsed group condition wrapped in a BaseResponse.
 */
package com.sankuai.wme.im.manager.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.manager.bean.IMGroupCondition;

import rx.Observable;

public interface IMCreateGroupChatService {

    int VALUE_ONE = 1;
    int VALUE_TWO = 2;

    @POST("/api/instant/group/get/groupinfo")
    @FormUrlEncoded
    Observable<BaseResponse<IMGroupCondition>> request(
            @Field("wmOrderId") long wmOrderId);

}
