/*
 * Groups string constants for the weixin flow: a platform name, a login action name, and the
 * "result" and "code" keys.
 */
package com.meituan.epassport.base.thirdparty;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class WXConstants {
    public static final String WEIXIN = "WECHAT_MOBILE_APP";
    public static final String WEIXIN_LOGIN_ACTION = "weixinlogin";
    public static final String EXTRA_RESULT = "result";
    public static final String LOGIN_CODE = "code";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3851082925869317729L);
    }
}
