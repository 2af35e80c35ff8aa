/*
 * Pairs a deviceId with the captcha text and a RiskRuleLoginContext, all three set by its only
 * constructor.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * 图形验证码
 */
public class VerifyIamImgCaptchaRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String deviceId;
    public String captcha;
    /**
     * Only context lacks a getter and setter. Once the object is built, it can be changed only
     * through this public field.
     */
    public RiskRuleLoginContext context;

    static {
        Paladin.record(-8834256864292563555L);
    }

    public VerifyIamImgCaptchaRequest(String deviceId, String captcha, RiskRuleLoginContext context) {
        this.deviceId = deviceId;
        this.captcha = captcha;
        this.context = context;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }


}
