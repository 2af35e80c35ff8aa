package com.meituan.epassport.base.network.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class DataBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1252329554786761109L);
    }

    /**
     * Null when the response carries no verification object; the accessors below spell it
     * needVerity, but both names refer to this one field.
     */
    public NeedVerify needVerify;  // 是否需要验证码
    public String mobile;          // 登录手机号码
    public ElicenseQrCode elicenseQrCode;//小程序二维码
    public String ticket;

    public NeedVerify getNeedVerity() {
        return needVerify;
    }

    public void setNeedVerity(NeedVerify needVerity) {
        this.needVerify = needVerity;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public ElicenseQrCode getElicenseQrCode() {
        return elicenseQrCode;
    }

    public void setElicenseQrCode(ElicenseQrCode elicenseQrCode) {
        this.elicenseQrCode = elicenseQrCode;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
