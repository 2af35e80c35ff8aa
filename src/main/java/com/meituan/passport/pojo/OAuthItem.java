package com.meituan.passport.pojo;

import android.text.TextUtils;

/**
 * The other ways to log in a login page offers besides its own: third-party accounts (WeChat,
 * QQ), password-free (one-key operator) login and SMS verification code login. type is the key
 * used in navigation and reports, name the text shown ("微信" gives "微信登录").
 */
public enum OAuthItem {
    WEIXIN("weixin", "微信"),
    QQ("tencent", "QQ"),
    PASSWORD_FREE("password_free", "免密"),
    VERIFICATION_PASSWORD("verification_password", "验证码");

    public final String type;
    public final String name;

    OAuthItem(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /** The item of a type, or null for an unknown type. */
    public static OAuthItem from(String type) {
        for (OAuthItem item : values()) {
            if (TextUtils.equals(item.type, type)) {
                return item;
            }
        }
        return null;
    }
}
