package com.meituan.passport.onekeylogin.dialog;

/**
 * State of the operator login dialog shared by its opener and the login presenter: the masked
 * phone number the dialog was opened for.
 */
public enum OperatorLoginDialogCenter {
    INSTANCE;

    private volatile String securityPhone;

    public String getSecurityPhone() {
        return securityPhone;
    }

    public void setSecurityPhone(String securityPhone) {
        this.securityPhone = securityPhone;
    }
}
