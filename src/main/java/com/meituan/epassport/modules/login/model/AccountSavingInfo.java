package com.meituan.epassport.modules.login.model;

/**
 * The password kept for the last account login and whether the user asked to keep it
 * (rememberPwd 0 or 1).
 */
public class AccountSavingInfo {

    private String password;
    private int rememberPwd;

    public AccountSavingInfo(String password, int rememberPwd) {
        this.password = password;
        this.rememberPwd = rememberPwd;
    }

    public String getPassword() {
        return password;
    }

    public int getRememberPwd() {
        return rememberPwd;
    }
}
