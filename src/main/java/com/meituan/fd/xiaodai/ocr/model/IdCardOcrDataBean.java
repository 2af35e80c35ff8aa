/*
 * Holds one ID card recognition result: a validity flag plus the name and card number read.
 * Getters and setters store and return values without checks. @Keep stops code shrinking from
 * removing or renaming the class and its members.
 */
package com.meituan.fd.xiaodai.ocr.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class IdCardOcrDataBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * False on a new instance, so a bean never given setValid(true) reads as not valid.
     */
    private boolean isValid;

    /**
     * name and idCard stay null until their setters are called.
     */
    private String name;

    private String idCard;

    public IdCardOcrDataBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88b08e08511572425805be02fbe0351f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88b08e08511572425805be02fbe0351f", new Class[0], Void.TYPE);
        }
    }

    public boolean isValid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.isValid;
    }

    public void setValid(boolean valid) {
        this.isValid = valid;
    }

    public String getName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
