/*
 * Implements password login after the usual PatchProxy check. It packs account, password and risk
 * context into a PwdAuthRequest and sends it through the SSO service's pwdAuth call.
 */
package com.meituan.ssologin.biz.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.api.BaseApi;
import com.meituan.ssologin.biz.api.PwdLoginApi;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.PwdAuthRequest;
import com.meituan.ssologin.entity.response.LoginResponse;

import io.reactivex.Observable;

/**
 * 类描述：用户名密码登录相关接口
 */
public final class PwdLoginImpl extends BaseApi implements PwdLoginApi {
    /**
     * Hides BaseApi's field of the same name, so the hook check below reads this class's slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2534852236047271392L);
    }
    /**
     * 登录
     */
    @Override
    public final Observable<LoginResponse> loginWithAccount(String account, String pwd, RiskRuleLoginContext riskRuleLoginContext) {
        Object[] os = {account, pwd, riskRuleLoginContext};
        ChangeQuickRedirect changeQuickRedirect = PwdLoginImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "99c7cb8368d3a5275e908ef7ba10f15c",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "99c7cb8368d3a5275e908ef7ba10f15c");
        }
        // All three arguments are wrapped into one request object. This method itself checks none
        // of them, so empty or null values are passed along as given.
        PwdAuthRequest pwdAuthRequest = new PwdAuthRequest(account, pwd, riskRuleLoginContext);
        // The SSO service Observable is returned directly, without mapping or error handling.
        return getSsoService().pwdAuth(pwdAuthRequest);
    }

}
