package com.meituan.ssologin.entity.request;

import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * Sets a new password: either with the verification code just received, or for an account
 * whose password expired.
 */
public class ResetPasswordRequest {
    public String account;
    public String newPassword;
    public String confirmPassword;
    public String vCode;
    public String deviceId;
    public String deviceInfo;
    public RiskRuleLoginContext context;

    public ResetPasswordRequest(String newPassword, String confirmPassword, String vCode, String deviceId, RiskRuleLoginContext context) {
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.vCode = vCode;
        this.deviceId = deviceId;
        this.context = context;
    }

    public ResetPasswordRequest(String account, String newPassword, String confirmPassword, String deviceId, String deviceInfo) {
        this.account = account;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.deviceId = deviceId;
        this.deviceInfo = deviceInfo;
    }
}
