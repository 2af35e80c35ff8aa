package com.meituan.passport.oauthlogin.model;

import java.io.Serializable;

/**
 * What a third-party authorization (WeChat, QQ, ...) returned: the platform type, its access
 * token (or authorization code) and the user's open id on it, and the passport ticket when one was
 * issued.
 */
public class OAuthInfo implements Serializable {
    public String type;
    public String accessToken;
    public String openId;
    public String ticket;
    /** The authorization code, for a platform that issues a code instead of a token. */
    public String code;

    public OAuthInfo() {
    }

    public OAuthInfo(String type, String code) {
        this.type = type;
        this.code = code;
    }
}
