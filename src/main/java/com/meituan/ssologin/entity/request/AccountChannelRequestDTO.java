/*
 * Request body that bundles a passport, a phone number with its country code, a client id, a
 * switchAccount string and the device context.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

public class AccountChannelRequestDTO {
    static {
        Paladin.record(5183789704113241648L);
    }

    /**
     * Parameter order differs from field order: interCode comes before mobile and context is last,
     * so callers must match this order rather than the field list.
     */
    public AccountChannelRequestDTO(String passport, String interCode, String mobile, String clientId, String switchAccount, RiskRuleLoginContext context) {
        this.passport = passport;
        this.clientId = clientId;
        this.context = context;
        this.interCode = interCode;
        this.mobile = mobile;
        this.switchAccount = switchAccount;
    }

    public String passport;
    /**
     * 手机号
     */
    public String mobile;
    /**
     * 国家代码
     */
    public String interCode;
    public String clientId;
    /**
     * 设备信息
     */
    public RiskRuleLoginContext context;

    public String switchAccount;
}
