/*
 * Holds an account and mobile, the smsCode, an isVoiceVerify flag and a RiskRuleLoginContext, all
 * five set by the constructor. The fields authStyle, clientId and tgc start null and change only
 * through their setters or the public fields. No method ties any of the fields together, so
 * keeping them consistent is up to the caller.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

/**
 * 短信验证码
 */
public class VerifySmsCaptchaRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String authStyle;
    public String clientId;
    public String tgc;
    public String account;
    public String mobile;
    public String smsCode;
    public RiskRuleLoginContext context;
    /**
     * The accessors isVoiceVerify and setVoiceVerify follow the JavaBean boolean pattern.
     * Property-based tools therefore see a property named voiceVerify, not isVoiceVerify.
     */
    public boolean isVoiceVerify;

    static {
        Paladin.record(-863260175920483593L);
    }

    /**
     * account, mobile and smsCode are three String parameters in a row, so swapping any two of
     * them still compiles.
     */
    public VerifySmsCaptchaRequest(String account, String mobile, String smsCode, boolean isVoiceVerify, RiskRuleLoginContext context) {
        this.account = account;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.context = context;
        this.isVoiceVerify = isVoiceVerify;
    }

    public boolean isVoiceVerify() {
        return isVoiceVerify;
    }

    public void setVoiceVerify(boolean voiceVerify) {
        isVoiceVerify = voiceVerify;
    }

    public String getAuthStyle() {
        return authStyle;
    }

    public void setAuthStyle(String authStyle) {
        this.authStyle = authStyle;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getTgc() {
        return tgc;
    }

    public void setTgc(String tgc) {
        this.tgc = tgc;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
	
    public RiskRuleLoginContext getContext() {
        return context;
    }

    public void setContext(RiskRuleLoginContext context) {
        this.context = context;
    }
}
