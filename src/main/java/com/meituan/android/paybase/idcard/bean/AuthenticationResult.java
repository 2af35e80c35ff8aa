/*
 * Serializable holder for a single int isAccessed value, written and read through plain accessors.
 */
package com.meituan.android.paybase.idcard.bean;

import com.meituan.android.paybase.utils.JsonBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

@JsonBean
public class AuthenticationResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * class changes.
     */
    private static final long serialVersionUID = 6909242245559189183L;
    /**
     * Starts at 0 until setIsAccessed is called; no range is enforced.
     */
    private int isAccessed;

    public AuthenticationResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fe3717aa04b897c1c3df483089e8bc2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fe3717aa04b897c1c3df483089e8bc2", new Class[0], Void.TYPE);
        }
    }

    public int getIsAccessed() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.isAccessed;
    }

    public void setIsAccessed(int isAccessed) {
        this.isAccessed = isAccessed;
    }
}
