package com.meituan.epassport.manage.modifypassword.forgot;

import android.arch.lifecycle.ViewModel;

/**
 * What the forgot-password steps of EPassportModifyForgotPasswordActivity share: the area code,
 * phone and SMS code checked in the first step.
 */
public class ModifyForgotPasswordViewModel extends ViewModel {

    private int interCode;
    private String phone;
    private String smsCode;

    public int getInterCode() {
        return interCode;
    }

    public void setInterCode(int interCode) {
        this.interCode = interCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
