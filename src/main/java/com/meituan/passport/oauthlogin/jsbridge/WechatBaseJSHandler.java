package com.meituan.passport.oauthlogin.jsbridge;

import com.meituan.passport.pojo.OAuthItem;

/**
 * A web page's call that needs the user's WeChat authorization first.
 */
public abstract class WechatBaseJSHandler extends OAuthBaseJSHandler {

    public WechatBaseJSHandler() {
        super(OAuthItem.WEIXIN.type);
    }
}
