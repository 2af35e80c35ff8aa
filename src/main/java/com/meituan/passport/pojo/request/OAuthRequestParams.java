package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.oauthlogin.model.OAuthInfo;

/**
 * The request of a third-party (OAuth) login or bind: the provider's authorization.
 */
public class OAuthRequestParams extends LoginRequest<OAuthInfo> {
    public OAuthRequestParams(ClickAction<OAuthInfo> oAuthInfo) {
        super(oAuthInfo);
    }
}
