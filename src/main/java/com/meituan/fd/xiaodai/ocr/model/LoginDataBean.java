/*
 * Holds the outcome of a login: a boolean result and an fdToken string, each behind a plain getter
 * and setter. @Keep preserves the class and member names under code shrinking.
 */
package com.meituan.fd.xiaodai.ocr.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class LoginDataBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * False on a new instance.
     */
    private boolean result;

    /**
     * Null until setFdToken is called; the two fields are set independently, so result and fdToken
     * are not checked against each other.
     */
    private String fdToken;

    public LoginDataBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eff92167a867e073a367e45f978f2fa9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eff92167a867e073a367e45f978f2fa9", new Class[0], Void.TYPE);
        }
    }

    public boolean isResult() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getFdToken() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fdToken;
    }

    public void setFdToken(String fdToken) {
        this.fdToken = fdToken;
    }
}
