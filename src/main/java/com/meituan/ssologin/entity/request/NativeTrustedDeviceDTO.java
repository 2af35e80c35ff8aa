package com.meituan.ssologin.entity.request;

import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Logs in on a device made trusted by the SMS code sent to mobile.
 */
public class NativeTrustedDeviceDTO {
    public String account;
    public String mobile;
    public String smsCode;
    public RiskRuleLoginContext context;

    public NativeTrustedDeviceDTO(String account, String mobile, String smsCode, RiskRuleLoginContext context) {
        this.account = account;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.context = context;
    }
}
