/*
 * Holds the second-verification state that both login models inherit: a flag plus a request code
 * and a response code. Each has a plain getter and setter, and the subclasses copy them into their
 * request maps.
 */
package com.meituan.epassport.libcore.modules.loginv2.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class BaseInfoNew implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean secondVerify;
    private String requestCode;
    private String responseCode;

    static {
        b.a("80b5d61c45ae79b939c33224925594be");
    }

    /**
     * Leaves secondVerify false and both codes null.
     */
    public BaseInfoNew() {
    }

    /**
     * The subclass constructors pass false, "", "", except the map constructor of MobileInfoNew,
     * which passes values read from the map.
     */
    public BaseInfoNew(boolean secondVerify, String requestCode, String responseCode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(secondVerify ? (byte) 1 : (byte) 0), requestCode, responseCode}, this, changeQuickRedirect, false, "8e2565690c1d626bc735e5ff5eea130a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(secondVerify ? (byte) 1 : (byte) 0), requestCode, responseCode}, this, changeQuickRedirect, false, "8e2565690c1d626bc735e5ff5eea130a");
            return;
        }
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
