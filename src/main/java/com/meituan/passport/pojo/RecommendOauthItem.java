package com.meituan.passport.pojo;

import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Third-party login offered for a remembered account: type is the login type name
 * (RecommendUserManager.getLoginTypeName) and the oauth key, name the account's display name,
 * imageRes the icon and desc the text of the login button.
 */
public enum RecommendOauthItem {
    WEIXIN("weixin", "微信", R.drawable.passport_wechat_ic_normal),
    QQ("tencent", "QQ", R.drawable.passport_qq_ic_normal);

    public final String type;
    public final String name;
    public final int imageRes;
    public final String desc;

    RecommendOauthItem(String type, String name, int imageRes) {
        this.type = type;
        this.name = name;
        this.imageRes = imageRes;
        this.desc = name + "登录";
    }

    /** The item of a login type name, or null for a type with no third-party login. */
    public static RecommendOauthItem from(String type) {
        for (RecommendOauthItem item : values()) {
            if (TextUtils.equals(item.type, type)) {
                return item;
            }
        }
        return null;
    }
}
