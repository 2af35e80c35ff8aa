/*
 * Network interface that posts to the user-permission path and emits the wrapped response with the
 * list of UserPermission entries.
 */
package com.sankuai.wme.user.permission;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface UserPermissionService {
    String USER_PERMISSIONS_PATH = "api/poi/v5/getUserPermission";

    @POST(USER_PERMISSIONS_PATH)
    Observable<BaseResponse<List<UserPermission>>> getUserPermissions();
}
