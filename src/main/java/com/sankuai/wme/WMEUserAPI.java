/*
 * Adapts the app's own account system to the container's login interface. Each method first asks
 * UserCenter2 whether a user is logged in. login returns the stored access token or opens the
 * custom login screen. logout and fetchUserInfo clear the account or report it, and checkSession
 * and querySession give the login state.
 */
package com.sankuai.wme;

import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.adapter.mtlogin.IMtLogin;
import com.meituan.msi.adapter.mtlogin.MtCheckSessionResponse;
import com.meituan.msi.adapter.mtlogin.MtLoginResponse;
import com.meituan.msi.adapter.mtlogin.MtLogoutParam;
import com.meituan.msi.adapter.mtlogin.MtUserInfoResponse;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.utils.AppLogger;

public class WMEUserAPI extends IMtLogin {
    /**
     * 登录
     */
    @Override
    public final void login(ApiRequest2 request, Callback2<MtLoginResponse> callback) {
        // When already logged in, the access token goes into the response's code field; otherwise
        // the login screen is launched from the application context.
        if (UserCenter2.isLogin()) {
            MtLoginResponse mtLoginResponse = new MtLoginResponse();
            mtLoginResponse.code = UserCenter2.getAccessToken();
            callback.onSuccess(mtLoginResponse);
        } else {
            AccountManager2.getInstance();
            WMECustomLoginActivity.startActivity(AppEnv.getAppContext());
        }
    }

    /**
     * 退出登录
     */
    @Override
    public final void logout(ApiRequest2 request, MtLogoutParam param, Callback2 callback) {
        // Logs out when logged in, then reports success through the callback in either case.
        if (UserCenter2.isLogin()) {
            UserCenter2.logoutCurrentAccount(MsiEnvironment.getContext(),4);
        }
        callback.onSuccess((Object) null);
    }

    /**
     * 获取用户信息
     */
    @Override
    public final MtUserInfoResponse fetchUserInfo(ApiRequest2 request, Callback2<MtUserInfoResponse> callback) {
        MsiEnvironment.getContext();
        // On failure the callback gets onFail and the method still returns an empty response
        // object rather than null.
        if (!UserCenter2.isLogin()) {
            callback.onFail(500, "没有登录");
            return new MtUserInfoResponse();
        }

        User user = AccountManager2.getInstance().getCurrentUser();

        MtUserInfoResponse.MTUserInfo mtUserInfo = new MtUserInfoResponse.MTUserInfo();
        mtUserInfo.nickName = user.getUsername();// 用户昵称
        // Gender, country and language are fixed values, not read from the account.
        mtUserInfo.gender = 0;
        // 用户所在国家
        mtUserInfo.country = "中国";
        // 语言：zh_CN
        mtUserInfo.language = "zh_CN";
        // 用户 token
        mtUserInfo.token = user.getAccess_token();
        // uid，用户id
        long uid = -1;
        // A non-numeric or null account id throws NumberFormatException, which is logged, and
        // userId stays -1; for example "abc" yields -1, while userIdString still carries "abc".
        try {
            uid = Long.parseLong(user.getAcct_id());
        } catch (NumberFormatException e) {
            AppLogger.logExceptionTagged("WMEUserAPI", e);
        }
        mtUserInfo.userId = uid;
        mtUserInfo.userIdString = user.getAcct_id();

        MtUserInfoResponse mtUserInfoResponse = new MtUserInfoResponse();
        mtUserInfoResponse.userInfo = mtUserInfo;
        mtUserInfoResponse.uuid = AppInfo.getUuid();

        // The same response goes to the callback and is also returned to the caller.
        callback.onSuccess(mtUserInfoResponse);

        return mtUserInfoResponse;
    }

    /**
     * 检查登录状态
     */
    @Override
    public final void checkSession(ApiRequest2 request, Callback2 callback) {
        if (UserCenter2.isLogin()) {
            request.onSuccess((Object) null);
        } else {
            callback.onFail(500, "没有获取到用户信息");
        }
    }

    /**
     * 检查会话
     */
    @Override
    public final MtCheckSessionResponse querySession(ApiRequest2 request) {
        // isLogin is set only when logged in and otherwise keeps its default.
        MtCheckSessionResponse canLogin = new MtCheckSessionResponse();
        if (UserCenter2.isLogin()) {
            canLogin.isLogin = true;
        }
        return canLogin;
    }
}
