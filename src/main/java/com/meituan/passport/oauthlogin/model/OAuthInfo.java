package com.meituan.passport.oauthlogin.model;

import java.io.Serializable;

/**
 * What a third-party authorization (WeChat, QQ, ...) returned: the platform type, its access
 * token and the user's open id on it, and the passport ticket when one was issued.
 */
public class OAuthInfo implements Serializable {
    public String type;
    public String accessToken;
    public String openId;
    public String ticket;
}
