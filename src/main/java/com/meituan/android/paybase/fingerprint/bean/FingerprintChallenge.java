/*
 * Holds one challenge string as a serializable JSON bean, set and read only through its setter and
 * getter.
 */
package com.meituan.android.paybase.fingerprint.bean;

import com.meituan.android.paybase.utils.JsonBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@JsonBean
public class FingerprintChallenge implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = -8622076157479953731L;

    private String challenge;

    /**
     * When PatchProxy.isSupport reports a redirect, accessDispatch runs instead of this empty
     * body; either way challenge stays null until setChallenge is called.
     */
    public FingerprintChallenge() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cec54bfa7925a1b6be835ebdba00c4e1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cec54bfa7925a1b6be835ebdba00c4e1", new Class[0], Void.TYPE);
        }
    }

    public String getChallenge() {
        return this.challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }
}
