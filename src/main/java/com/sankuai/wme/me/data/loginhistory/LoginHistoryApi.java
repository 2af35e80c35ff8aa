/*
 * Two login-session endpoints. getLoginHistory fetches an AccLoginLogResponse, and kickTokenByUuid
 * posts one device uuid as the form field targetUuid and gets back a BaseResponse with no data.
 */
package com.sankuai.wme.me.data.loginhistory;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface LoginHistoryApi {
    String HISTORY_PATH = "/api/poi/logon/history";
    String KICK_UUID_PATH = "/api/poi/kick/uuid";

    @POST(HISTORY_PATH)
    Observable<AccLoginLogResponse> getLoginHistory();

    @FormUrlEncoded
    @POST(KICK_UUID_PATH)
    Observable<BaseResponse<Void>> kickTokenByUuid(@Field("targetUuid") String targetUuid);
}
