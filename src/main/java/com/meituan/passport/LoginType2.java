/*
 * Holds the string names of the login types as shared constants.
 */
package com.meituan.passport;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LoginType2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sentinel kept alongside the type names; it matches none of them.
     */
    public static final String NO_VALUE = "-999";

    /**
     * These are compile-time constants, so Java inlines them into callers; changing a value means
     * recompiling those callers.
     */
    public static final String WEIXIN = "weixin";
    public static final String TENCENT = "tencent";
    public static final String CHINA_MOBILE = "china_mobile";
    public static final String CHINA_TELE = "china_tele";
    public static final String CHINA_UNICOM = "china_unicom";
    public static final String ACCOUNT = "account";
    public static final String DYNAMIC = "dynamic";
    public static final String WX_BRIDGE = "wx_bridge";
    public static final String QQ_BRIDGE = "qq_bridge";
    public static final String EXCHANGE_LOGIN="exchange_login";
    public static final String FACE_LOGIN="face_login";


    static {
        Paladin.record(-1052797826270922899L);
    }
}
