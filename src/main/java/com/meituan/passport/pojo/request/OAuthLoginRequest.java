package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.oauthlogin.model.OAuthInfo;

/**
 * A login with a third-party (OAuth) authorization.
 */
public class OAuthLoginRequest extends ClickActionRequest<OAuthInfo> {

    public OAuthLoginRequest(ClickAction<OAuthInfo> oAuthInfo) {
        super(oAuthInfo);
    }
}
