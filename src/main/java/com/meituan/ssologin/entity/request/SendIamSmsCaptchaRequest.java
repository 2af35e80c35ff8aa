package com.meituan.ssologin.entity.request;

import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Asks IAM to send an SMS captcha to the account's mobile.
 */
public class SendIamSmsCaptchaRequest {
    public String account;
    public String mobile;
    public String deviceId;
    public RiskRuleLoginContext context;

    public SendIamSmsCaptchaRequest(String account, String mobile, String deviceId, RiskRuleLoginContext context) {
        this.account = account;
        this.mobile = mobile;
        this.deviceId = deviceId;
        this.context = context;
    }
}
