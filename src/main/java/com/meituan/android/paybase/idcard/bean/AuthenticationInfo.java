/*
 * Serializable holder that pairs an IdentityCardInfo with an int isAuthenticated value. Both are
 * written through setters and read through getters, and the code here places no rule on either
 * value.
 */
package com.meituan.android.paybase.idcard.bean;

import com.meituan.android.paybase.utils.JsonBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

@JsonBean
public class AuthenticationInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * class changes.
     */
    private static final long serialVersionUID = -7188149166662592127L;
    private IdentityCardInfo identityCardInfo;
    /**
     * An int rather than a boolean; nothing here gives meaning to particular values, and it starts
     * at 0.
     */
    private int isAuthenticated;

    /**
     * Leaves both fields at their defaults, null card info and 0, until the setters are called.
     */
    public AuthenticationInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "127aac33fbeee144676cbdc5ca6550c7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "127aac33fbeee144676cbdc5ca6550c7", new Class[0], Void.TYPE);
        }
    }

    public int getIsAuthenticated() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.isAuthenticated;
    }

    public void setIsAuthenticated(int isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public IdentityCardInfo getIdentityCardInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.identityCardInfo;
    }

    public void setIdentityCardInfo(IdentityCardInfo identityCardInfo) {
        this.identityCardInfo = identityCardInfo;
    }
}
