package com.meituan.epassport.modules.login.model;

import com.meituan.epassport.constants.AccountGlobal;

import java.util.HashMap;
import java.util.Map;

/**
 * What a mobile (SMS code) login sends: mobile, SMS code, international code and partType. The
 * request keys are those EPassportSDK uses for the same login.
 */
public class MobileLoginInfo {

    private String mobile;
    private String smsCode;
    private int interCode;
    private int partType;
    private boolean waiMaiLogin;

    public MobileLoginInfo() {
    }

    public static MobileLoginInfo createMobile(int interCode, String mobile, String smsCode, boolean waiMaiLogin) {
        MobileLoginInfo info = new MobileLoginInfo();
        info.setInterCode(interCode);
        info.setMobile(mobile);
        info.setSmsCode(smsCode);
        info.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
        info.setWaiMaiLogin(waiMaiLogin);
        return info;
    }

    public Map<String, String> createPostMap() {
        Map<String, String> data = new HashMap<>();
        data.put("mobile", getMobile());
        data.put("sms_code", getSmsCode());
        data.put("intercode", String.valueOf(getInterCode()));
        data.put("part_type", String.valueOf(getPartType()));
        if (isWaiMaiLogin()) {
            data.put("isWaiMaiLogin", "isWaiMaiLogin");
        }
        return data;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile(CharSequence mobile) {
        this.mobile = mobile == null ? null : mobile.toString();
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSmsCode(CharSequence smsCode) {
        this.smsCode = smsCode == null ? null : smsCode.toString();
    }

    public int getInterCode() {
        return interCode;
    }

    public void setInterCode(int interCode) {
        this.interCode = interCode;
    }

    public int getPartType() {
        return partType;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public boolean isWaiMaiLogin() {
        return waiMaiLogin;
    }

    public void setWaiMaiLogin(boolean waiMaiLogin) {
        this.waiMaiLogin = waiMaiLogin;
    }
}
