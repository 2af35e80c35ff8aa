package com.meituan.passport.oauthlogin.jsbridge;

import com.meituan.passport.pojo.OAuthItem;

/**
 * A web page's call that needs the user's QQ authorization first.
 */
public abstract class QQBaseJSHandler extends OAuthBaseJSHandler {

    public QQBaseJSHandler() {
        super(OAuthItem.QQ.type);
    }
}
