package com.meituan.ssologin.entity;

import java.io.Serializable;

/**
 * One second-factor way offered by the login server (code such as "AccountPwd", "SmsCode",
 * "FaceRecognition", "TrustedDevice"), with the name and icon shown for it. Passed between
 * activities as a Serializable extra.
 */
public class AuthFactor implements Serializable {
    private String code;
    private String name;
    private String icon;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
