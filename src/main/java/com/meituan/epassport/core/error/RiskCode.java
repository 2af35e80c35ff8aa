/*
 * Integer error codes matched against ServerException.code. The captcha and verification providers
 * switch on some of them to choose a captcha message or to start verification.
 */
package com.meituan.epassport.core.error;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class RiskCode {
    static {
        b.a("a780c73abd8cabc065c300f3a5cb049f");
    }

    public static final int LOGIN_ERROR = 1001;
    public static final int ACCOUNT_IS_LOCK = 1006;
    public static final int ACCOUNT_NOT_BIND_MOBILE = 1007;
    public static final int NEED_CAPTCHA_VERIFY = 2001;
    public static final int NEED_VERIFY = 2019;
    public static final int NEED_SLIDER_VERIFY = 2017;
    public static final int VERIFY_EXPIRED = 2010;
    public static final int NEED_SMSCODE_VERIFY = 2002;
    /**
     * PicCaptchaProvider treats 2003 and 2004 alike, showing the captcha-error message for both.
     */
    public static final int CAPTCHA_NOT_VALID = 2003;
    public static final int CAPTCHA_NOT_CORRECT = 2004;
    public static final int RISK_REFUSED = 2015;
    public static ChangeQuickRedirect changeQuickRedirect;
}
