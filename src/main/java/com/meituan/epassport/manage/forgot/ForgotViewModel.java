package com.meituan.epassport.manage.forgot;

import android.arch.lifecycle.ViewModel;

import com.meituan.epassport.manage.forgot.model.AccInfo;

/**
 * What the find-password steps share within EPassportFindPasswordActivity: the account, the
 * mobile and its SMS code, the ticket of the verified step and the accounts found.
 */
public class ForgotViewModel extends ViewModel {

    private String login;
    private String smsCode;
    private String mobile;
    private String ticket;
    private AccInfo accInfo;

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public AccInfo getAccInfo() {
        return accInfo;
    }

    public void setAccInfo(AccInfo accInfo) {
        this.accInfo = accInfo;
    }
}
