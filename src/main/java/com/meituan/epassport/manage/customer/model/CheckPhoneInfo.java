/*
 * Serializable holder for one phone string with a getter and setter; @Keep keeps it from being
 * stripped or renamed when code is shrunk.
 */
package com.meituan.epassport.manage.customer.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

/**
 * function：验证手机号
 */
@Keep
public class CheckPhoneInfo implements Serializable {

    static {
        Paladin.record(-2108662088359647230L);
    }

    public String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

}
