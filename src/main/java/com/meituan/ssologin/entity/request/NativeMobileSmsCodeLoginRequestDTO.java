package com.meituan.ssologin.entity.request;

import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Logs in with a mobile SMS code; remember asks the server to trust this device.
 */
public class NativeMobileSmsCodeLoginRequestDTO {
    public String account;
    public String mobile;
    public String clientId;
    public String smsCode;
    public boolean remember;
    public RiskRuleLoginContext context;

    public NativeMobileSmsCodeLoginRequestDTO(String account, String mobile, String clientId, String smsCode, boolean remember, RiskRuleLoginContext context) {
        this.account = account;
        this.mobile = mobile;
        this.clientId = clientId;
        this.smsCode = smsCode;
        this.remember = remember;
        this.context = context;
    }
}
