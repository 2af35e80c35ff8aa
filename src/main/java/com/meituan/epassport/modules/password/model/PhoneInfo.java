/*
 * Serializable carrier of one public mobile string, set by the constructor or directly after the
 * no-argument one.
 */
package com.meituan.epassport.modules.password.model;

import java.io.Serializable;

public class PhoneInfo implements Serializable{
    public String maskMobile;

    public PhoneInfo() {

    }

    public PhoneInfo(String maskMobile) {
        this.maskMobile = maskMobile;
    }
}
