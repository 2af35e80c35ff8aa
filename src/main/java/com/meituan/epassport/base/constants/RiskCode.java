/*
 * Names the integer result codes the login flow compares against. The 1xxx values concern the
 * account itself, and the 2xxx values concern extra verification, risk refusal and single sign-on.
 */
package com.meituan.epassport.base.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * desc: 错误码
 */
public class RiskCode {
    public static final int LOGIN_ERROR = 1001;
    public static final int ACCOUNT_IS_LOCK = 1006;
    public static final int ACCOUNT_NOT_BIND_MOBILE = 1007;
    public static final int NEED_CAPTCHA_VERIFY = 2001;
    public static final int NEED_SMSCODE_VERIFY = 2002;
    public static final int RISK_REFUSED = 2015;
    public static final int NEED_SLIDER_VERIFY = 2017;
    /**
     * These are declared out of numeric order. Every value is unique, so they can serve as case
     * labels in a single switch without clashing.
     */
    public static final int VERIFY_EXPIRED = 2010;
    public static final int SSO_ERROR_CODE = 2034;
    public static final int NEED_VERIFY = 2019;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9076744700635530874L);
    }
}
