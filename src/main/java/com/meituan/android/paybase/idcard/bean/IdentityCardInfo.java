/*
 * Serializable holder for a single userName string, stored inside AuthenticationInfo and read and
 * written through its getter and setter.
 */
package com.meituan.android.paybase.idcard.bean;

import com.meituan.android.paybase.utils.JsonBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

@JsonBean
public class IdentityCardInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * class changes.
     */
    private static final long serialVersionUID = -7853433978269613393L;
    /**
     * Null until setUserName is called; the value is stored as given, with no trimming or
     * validation.
     */
    private String userName;

    public IdentityCardInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb3ff9575b86359ef51bd4e0f914b495", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb3ff9575b86359ef51bd4e0f914b495", new Class[0], Void.TYPE);
        }
    }

    public String getUserName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
