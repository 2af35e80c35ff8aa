package com.meituan.android.cashier.bridge.paybase.moduleinterface;

import java.io.Serializable;

/**
 * Why a third-party payment failed: the message to show and the channel's error code.
 */
public class PayFailInfo implements Serializable {
    private String msg;
    private int errorCode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
