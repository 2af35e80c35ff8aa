/*
 * Keeps one shared tgc string for the process behind a lazily built singleton; getTgc and setTgc
 * read and write a static field, so every instance sees the same value.
 */
package com.meituan.ssologin.entity;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile LoginInfo instance;
    public static String tgc = "";

    static {
        b.a("0120055e0150a11041714fee70b06771");
    }

    public static LoginInfo getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hands the call to a hot patch when one is installed
        if (PatchProxy.isSupport(args, null, redirect, true, "9d7631d272031064d14be3d8eab3b80d", 4611686018427387904L)) {
            return (LoginInfo) PatchProxy.accessDispatch(args, null, redirect, true, "9d7631d272031064d14be3d8eab3b80d");
        }
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // object, and the second check under the lock stops two racing threads from each creating
        // one.
        if (instance == null) {
            synchronized (LoginInfo.class) {
                if (instance == null) {
                    instance = new LoginInfo();
                }
            }
        }
        return instance;
    }

    public String getTgc() {
        return tgc;
    }

    public void setTgc(String tgc) {
        LoginInfo.tgc = tgc;
    }
}
