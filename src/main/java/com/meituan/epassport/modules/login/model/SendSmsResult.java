package com.meituan.epassport.modules.login.model;

import java.io.Serializable;

/**
 * Answer of a send-SMS-code request; result is 1 when the code was sent.
 */
public class SendSmsResult implements Serializable {

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }}
