/*
 * Serializable holder of a single result string, exposed both as a public field and through a
 * getter and setter, with no checks or conversion.
 */
package com.meituan.epassport.base.login.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class LogoutResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3151385739352155886L);
    }

    public String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
