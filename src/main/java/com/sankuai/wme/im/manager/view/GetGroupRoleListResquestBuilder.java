/*
 * Retrofit-style interface that form-posts a map of string fields built by the caller to the
 * group-role endpoint and emits the roles wrapped in a BaseResponse.
 */
package com.sankuai.wme.im.manager.view;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.manager.bean.GroupRoles;

import java.util.Map;

import rx.Observable;

public interface GetGroupRoleListResquestBuilder {
    @POST("api/instant/group/get/role")
    @FormUrlEncoded
    Observable<BaseResponse<GroupRoles>> request(@FieldMap Map<String, String> param);

}
