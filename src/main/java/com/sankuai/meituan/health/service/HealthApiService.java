package com.sankuai.meituan.health.service;

import com.sankuai.meituan.health.model.GroupListBusinessInfo;
import com.sankuai.meituan.health.model.HealthGroupInfo;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Requests of the health (pharmacy) three-party group chat: the group an order opens, and the
 * business info of group chats. The business code is the IM one ("130003"). The paths and field
 * names are written after the method names (the original ones are not in the sources).
 */
public interface HealthApiService {

    /**
     * The three-party group of an order; groupId > 0 with state 0 means the group can be entered.
     */
    @FormUrlEncoded
    @POST("https://health.example/api/health/im/threegroup/entrance/info")
    Observable<BaseResponse<HealthGroupInfo>> queryThreeGroupEntranceInfo(@Field("wmOrderViewId") String orderViewId, @Field("bizCode") String bizCode);

    /**
     * Business info of group chats; groupIds is a JSON array of chat ids as strings.
     */
    @FormUrlEncoded
    @POST("https://health.example/api/health/im/threegroup/session/info")
    Observable<BaseResponse<GroupListBusinessInfo>> queryThreeGroupSessionInfo(@Field("groupIds") String groupIds, @Field("bizCode") String bizCode);
}
