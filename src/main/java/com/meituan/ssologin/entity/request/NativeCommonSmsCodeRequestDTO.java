package com.meituan.ssologin.entity.request;

import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Asks for an SMS code for account and mobile in the given scene (e.g. "trustdevice").
 */
public class NativeCommonSmsCodeRequestDTO {
    public String account;
    public String mobile;
    public String scene;
    public RiskRuleLoginContext context;

    public NativeCommonSmsCodeRequestDTO(String account, String mobile, String scene, RiskRuleLoginContext context) {
        this.account = account;
        this.mobile = mobile;
        this.scene = scene;
        this.context = context;
    }
}
