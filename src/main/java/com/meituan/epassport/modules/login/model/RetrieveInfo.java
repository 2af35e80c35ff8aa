package com.meituan.epassport.modules.login.model;

import com.meituan.epassport.constants.AccountGlobal;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone number an SMS (or voice) code is requested for: mobile, international code and
 * partType, with the same request keys as the mobile login.
 */
public class RetrieveInfo {

    private String mobile;
    private int intercode;
    private int partType;
    private boolean waiMaiLogin;

    public RetrieveInfo() {
    }

    public static RetrieveInfo createMobile(int intercode, String mobile, boolean waiMaiLogin) {
        RetrieveInfo info = new RetrieveInfo();
        info.setIntercode(intercode);
        info.setMobile(mobile);
        info.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
        info.setWaiMaiLogin(waiMaiLogin);
        return info;
    }

    public Map<String, String> createPostMap() {
        Map<String, String> data = new HashMap<>();
        data.put("mobile", getMobile());
        data.put("intercode", String.valueOf(getIntercode()));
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

    public int getIntercode() {
        return intercode;
    }

    public void setIntercode(int intercode) {
        this.intercode = intercode;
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
