/*
 * Carries the verification state shared by the login payloads: a second-verification flag plus a
 * request code and a response code. AccountInfoNew and MobileInfoNew extend it and pass false with
 * empty codes from their field-by-field constructors.
 */
package com.meituan.epassport.base.login.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class BaseInfoNew implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3515307249229343288L);
    }

    public boolean secondVerify; //是否需要二次验证
    public String requestCode;
    public String responseCode;

    /**
     * Fields keep Java defaults here: secondVerify false and both codes null, not the empty
     * strings the subclasses pass.
     */
    public BaseInfoNew() {
    }

    public BaseInfoNew(boolean secondVerify, String requestCode, String responseCode) {
        this.secondVerify = secondVerify;
        this.requestCode = requestCode;
        this.responseCode = responseCode;
    }

    public boolean isSecondVerify() {
        return secondVerify;
    }

    public void setSecondVerify(boolean secondVerify) {
        this.secondVerify = secondVerify;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
