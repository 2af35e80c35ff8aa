/*
 * Collects shared string keys used across passport code: dotted names for the exchange report,
 * logout service, operator-login dialog and status debug, plus short lowercase values such as
 * partner, poiid, weixin, tencent and the bridge and OAuth bound/unbound markers.
 */
package com.meituan.passport;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PassportConstants {
    /**
     * Each of these is a static final String set from a literal, so it is a compile-time constant
     * inlined into classes that use it; changing a value needs those callers recompiled too.
     */
    public static final String EXCHANGE_REPORT = "passport.exchange.report";
    public static final String LOGOUT_SERVICE = "passport.check.logout.service";
    public static final String NEED_RISK = "needrisk";
    public static final String OAUTH_LOGIN_BINDED = "oauth_login_binded";
    public static final String OAUTH_LOGIN_UNBINDED = "oauth_login_unbinded";
    public static final String OPERATOR_LOGIN_DIALOG = "passport.operatorlogin.dialog";
    public static final String PARTNER = "partner";
    public static final String POI_ID = "poiid";
    public static final String QQ_BRIDGE = "qq_bridge";
    public static final String STATUS_DEBUG = "passport.status.debug";
    public static final String TENCENT = "tencent";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String WEIXIN = "weixin";
    public static final String WX_BRIDGE = "wx_bridge";

    static {
        Paladin.record(5536054645730462286L);
    }
}
