/*
 * Request body holding a mobile number, its country code and the device context, with getters and
 * setters for all three.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

public class NativeMobileLoginSmsCodeRequestDTO {
    static {
        Paladin.record(-3028685278693285691L);
    }


    /**
     * Order is mobile, then interCode, then context; AccountChannelRequestDTO takes interCode
     * before mobile, so arguments are easy to swap between the two.
     */
    public NativeMobileLoginSmsCodeRequestDTO(String mobile, String interCode, RiskRuleLoginContext context) {
        this.mobile = mobile;
        this.interCode = interCode;
        this.context = context;
    }

    /**
     * Fields are public as well, so the accessors and direct writes change the same values.
     */
    public String mobile;
    public String interCode;
    public RiskRuleLoginContext context;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setInterCode(String interCode) {
        this.interCode = interCode;
    }

    public String getInterCode() {
        return interCode;
    }

    public RiskRuleLoginContext getContext() {
        return context;
    }

    public void setContext(RiskRuleLoginContext context) {
        this.context = context;
    }
}
