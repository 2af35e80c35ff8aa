package com.meituan.ssologin.biz.api;

import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.response.LoginResponse;

import io.reactivex.Observable;

/**
 * Login with account and password.
 */
public interface PwdLoginApi {
    Observable<LoginResponse> loginWithAccount(String account, String pwd, RiskRuleLoginContext riskRuleLoginContext);
}
