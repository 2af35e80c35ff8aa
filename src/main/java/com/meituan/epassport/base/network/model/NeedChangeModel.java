/*
 * Six independent boolean flags, reached through TokenBaseModel.needChange, each telling whether
 * the account still needs one update: password, login, name, contact, a mobile binding, or the
 * repetition case. All default to false, so a flag never set reads as no change needed, and more
 * than one may be true at once.
 */
package com.meituan.epassport.base.network.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class NeedChangeModel implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2639455503830185535L);
    }
    /**
     * Each flag has an is getter and a set setter; no accessor checks or combines the other flags.
     */
    public boolean needChangePassword;
    public boolean needChangeLogin;
    public boolean needChangeName;
    public boolean needChangeContact;
    public boolean needBindMobile;
    public boolean needChangeRepetition;

    public boolean isNeedChangePassword() {
        return needChangePassword;
    }


    public boolean isNeedChangeLogin() {
        return needChangeLogin;
    }

    public boolean isNeedChangeName() {
        return needChangeName;
    }

    public boolean isNeedChangeContact() {
        return needChangeContact;
    }

    public boolean isNeedBindMobile() {
        return needBindMobile;
    }

    public void setNeedChangePassword(boolean needChangePassword) {
        this.needChangePassword = needChangePassword;
    }

    public void setNeedChangeLogin(boolean needChangeLogin) {
        this.needChangeLogin = needChangeLogin;
    }

    public void setNeedChangeName(boolean needChangeName) {
        this.needChangeName = needChangeName;
    }

    public void setNeedChangeContact(boolean needChangeContact) {
        this.needChangeContact = needChangeContact;
    }

    public void setNeedBindMobile(boolean needBindMobile) {
        this.needBindMobile = needBindMobile;
    }

    public boolean isNeedChangeRepetition() {
        return needChangeRepetition;
    }

    public void setNeedChangeRepetition(boolean needChangeRepetition) {
        this.needChangeRepetition = needChangeRepetition;
    }
}
