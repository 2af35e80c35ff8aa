package com.meituan.passport.clickaction;

import com.meituan.passport.oauthlogin.model.OAuthInfo;

/**
 * Request parameters made from the results of other steps.
 */
public final class ClickActions {

    private ClickActions() {
    }

    /** The third-party authorization as a login request's parameter. */
    public static ClickAction<OAuthInfo> fromOAuthInfo(OAuthInfo oAuthInfo) {
        return ClickAction.create(oAuthInfo);
    }
}
