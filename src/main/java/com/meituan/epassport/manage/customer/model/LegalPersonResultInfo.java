/*
 * Serializable holder for one responseCode string with a getter and setter; @Keep keeps the class
 * and its members from being stripped or renamed.
 */
package com.meituan.epassport.manage.customer.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

/**
 * 法人变更下发的返回码
 */
@Keep
public class LegalPersonResultInfo implements Serializable {

    static {
        Paladin.record(1320241652610793054L);
    }

    public String responseCode;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
