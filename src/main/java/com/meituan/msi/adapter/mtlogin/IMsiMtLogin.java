package com.meituan.msi.adapter.mtlogin;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * The Meituan account APIs: login, logout, the user's information and the session check. IMtLogin
 * is the default implementation; an app's own one overrides it.
 */
public interface IMsiMtLogin extends IMsiApi {

    @MsiApiMethod(name = "mtLogin", response = MtLoginResponse.class)
    void msiMtLogin(MsiContext msiContext);

    @MsiApiMethod(name = "login", response = MtLoginResponse.class)
    void msiLogin(MsiContext msiContext);

    @MsiApiMethod(name = "mtLogout", request = MtLogoutParam.class)
    void msiMtLogout(MtLogoutParam param, MsiContext msiContext);

    @MsiApiMethod(name = "getMTUserInfo", response = MtUserInfoResponse.class)
    void getMTUserInfo(MsiContext msiContext);

    @MsiApiMethod(name = "getUserInfo", response = MtUserInfoResponse.class)
    void getUserInfo(MsiContext msiContext);

    @MsiApiMethod(name = "getMTUserInfoSync", response = MtUserInfoResponse.class)
    MtUserInfoResponse getMTUserInfoSync(MsiContext msiContext);

    @MsiApiMethod(name = "mtCheckSession")
    void mtCheckSession(MsiContext msiContext);

    @MsiApiMethod(name = "mtCheckSessionSync", response = MtCheckSessionResponse.class)
    MtCheckSessionResponse checkSessionSync(MsiContext msiContext);
}
