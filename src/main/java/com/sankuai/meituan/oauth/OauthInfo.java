/*
 * Holds the result of a third-party OAuth login: access token, refresh token, platform openId and
 * nickname, all public mutable fields, plus string constants naming the supported login platforms.
 * The getters and setters are private, so other code reads and writes the fields directly.
 */
package com.sankuai.meituan.oauth;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class OauthInfo {

    /**
     * 新浪微博登录
     */
    public final static String sinaPlatform = "sina";
    /**
     * 腾讯微博登录
     */
    public final static String tencentPlatform = "tencent";
    /**
     * 微信好友登录
     */
    public final static String weixinFriendsPlatform = "weixin_friends";
    /**
     * 微信登录
     */
    public final static String weixinPlatform = "weixin";
    /**
     * Robust hot-patch hook; every Robust-instrumented class in this document declares one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String accessToken;
    public String refreshToken;
    public String openId;
    /**
     * Starts as an empty string so an unset nickname reads as "" rather than null; the three token
     * and id fields default to null.
     */
    public String nickname = "";

    static {
        Paladin.record(474910760763491924L);
    }

    /**
     * Creates an instance with every field at its default; callers fill the fields in afterwards.
     */
    public OauthInfo() {

    }

    /**
     * access token
     *
     * @return access token
     */
    private String getAccessToken() {
        return accessToken;
    }

    /**
     * 设置access token
     *
     * @param accessToken
     */
    private void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * refresh token
     *
     * @return refresh token
     */
    private String getRefreshToken() {
        return refreshToken;
    }

    /**
     * 设置refresh token
     *
     * @param refreshToken
     */
    private void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * 第三方平台的openId
     *
     * @return openId
     */
    private String getOpenId() {
        return openId;
    }

    /**
     * 设置第三方平台的openId
     *
     * @param openId openId
     */
    private void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * 第三方账户的昵称
     *
     * @return 昵称
     */
    private String getNickname() {
        return nickname;
    }

    /**
     * 设置第三方账号的昵称
     *
     * @param nickname 昵称
     */
    private void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
