/*
 * Declares the login history endpoint as a POST with no parameters that returns an Observable
 * response.
 */
package com.sankuai.wme.common.net;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * 登录历史。
 */
public interface LoginHistoryApi {

    String LOGIN_HISTORY_PATH = "/api/poi/logon/history";

    @POST(LOGIN_HISTORY_PATH)
    Observable<AccLoginLogResponse> getLoginHistory();
}
