package com.sankuai.xm.login.beans;

/** Outcome of a connection's authentication; result code 0 means authenticated. */
public class AuthResult {
    public int resultCode;

    public AuthResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    /** What the business is told about the outcome. */
    public String getBusinessInfo() {
        return "resultCode=" + resultCode;
    }
}
