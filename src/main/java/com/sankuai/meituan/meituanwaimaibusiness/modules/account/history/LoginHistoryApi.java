package com.sankuai.meituan.meituanwaimaibusiness.modules.account.history;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.wme.me.data.loginhistory.AccLoginLogResponse;

import rx.Observable;

/**
 * The login-history requests of the old LoginHistoryFragment: the same paths and field as
 * wme's LoginHistoryApi, with the kick answered as this package's LoginHistoryKickResponse.
 * Written from its caller (not the original).
 */
public interface LoginHistoryApi {
    @POST(com.sankuai.wme.me.data.loginhistory.LoginHistoryApi.HISTORY_PATH)
    Observable<AccLoginLogResponse> getLoginHistory();

    @FormUrlEncoded
    @POST(com.sankuai.wme.me.data.loginhistory.LoginHistoryApi.KICK_UUID_PATH)
    Observable<LoginHistoryKickResponse> kickTokenByUuid(@Field("targetUuid") String targetUuid);
}
