package com.meituan.ssologin.entity.request;

import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Asks for a login SMS code for account and mobile.
 */
public class SendSmsCodeRequest {
    public String account;
    public String mobile;
    public RiskRuleLoginContext context;

    public SendSmsCodeRequest(String account, String mobile, RiskRuleLoginContext context) {
        this.account = account;
        this.mobile = mobile;
        this.context = context;
    }
}
