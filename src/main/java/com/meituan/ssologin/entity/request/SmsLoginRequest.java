package com.meituan.ssologin.entity.request;

import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Logs in with the SMS code sent to mobile; remember asks the server to trust this device.
 */
public class SmsLoginRequest {
    public String account;
    public String mobile;
    public String smsCode;
    public boolean remember;
    public RiskRuleLoginContext context;

    public SmsLoginRequest(String account, String mobile, String smsCode, boolean remember, RiskRuleLoginContext context) {
        this.account = account;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.remember = remember;
        this.context = context;
    }
}
