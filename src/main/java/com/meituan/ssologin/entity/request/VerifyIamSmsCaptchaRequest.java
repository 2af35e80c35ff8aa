package com.meituan.ssologin.entity.request;

import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Checks the SMS captcha IAM sent for account.
 */
public class VerifyIamSmsCaptchaRequest {
    public String account;
    public String smsCode;
    public String deviceId;
    public RiskRuleLoginContext context;

    public VerifyIamSmsCaptchaRequest(String account, String smsCode, String deviceId, RiskRuleLoginContext context) {
        this.account = account;
        this.smsCode = smsCode;
        this.deviceId = deviceId;
        this.context = context;
    }
}
