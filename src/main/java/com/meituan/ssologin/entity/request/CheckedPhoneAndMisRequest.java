package com.meituan.ssologin.entity.request;

import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Checks that a mobile number belongs to the account (mis); the image captcha is sent only when one was asked for.
 */
public class CheckedPhoneAndMisRequest {
    public String account;
    public String mobile;
    public String captcha;
    public RiskRuleLoginContext context;

    public CheckedPhoneAndMisRequest() {
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setContext(RiskRuleLoginContext context) {
        this.context = context;
    }
}
