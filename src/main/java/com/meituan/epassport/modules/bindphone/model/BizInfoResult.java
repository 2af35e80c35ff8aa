package com.meituan.epassport.modules.bindphone.model;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Bind state of the current account (getCurrentAccountInfo): bindMobile is 1 when a phone is bound,
 * then intercode and phone name that phone.
 */
@Keep
public class BizInfoResult implements Serializable {

    public int bindMobile;
    public int intercode;
    public String phone;

    public int getBindMobile() {
        return this.bindMobile;
    }

    public void setBindMobile(int bindMobile) {
        this.bindMobile = bindMobile;
    }

    public int getIntercode() {
        return this.intercode;
    }

    public void setIntercode(int intercode) {
        this.intercode = intercode;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
