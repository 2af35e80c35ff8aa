/*
 * Retrofit endpoint that posts the given map as form-encoded fields and emits the parsed
 * GroupRoles inside a BaseResponse as an rx Observable.
 */
package com.sankuai.wme.im.chat.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.chat.bean.GroupRoles;

import java.util.Map;

import rx.Observable;

/**
 * 获取群角色列表
 */

public interface GetGroupRoleListResquestBuilder {
    @FormUrlEncoded
    @POST("api/instant/group/get/role")
    Observable<BaseResponse<GroupRoles>> request(@FieldMap Map<String, String> params);
}
