/*
 * Holds the outcome of a check: a validity flag plus an optional message. Callers either pass both
 * to a constructor or fill them in with the setters, and getMsg turns a missing message into an
 * empty string.
 */
package com.sankuai.meituan.android.knb.bean;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("5fe04eb769031a6528ab4903cf3a1c98");
    }

    private boolean isValid;
    private String msg;

    public CheckResult() {
    }

    public CheckResult(boolean valid) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in the
        // Object array handed to PatchProxy.
        Object[] args = new Object[]{Byte.valueOf(valid ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect, the call is dispatched there and the return skips
        // the assignment, leaving isValid at Java's default false.
        if (PatchProxy.isSupport(args, this, redirect, false, "1738fac43b0825a0d62944fe29fee7f3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1738fac43b0825a0d62944fe29fee7f3");
            return;
        }
        this.isValid = valid;
    }

    public CheckResult(boolean valid, String msg) {
        Object[] args = new Object[]{Byte.valueOf(valid ? (byte) 1 : (byte) 0), msg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "56ca0277d40baa6d96e1d710df76216f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "56ca0277d40baa6d96e1d710df76216f");
            return;
        }
        this.isValid = valid;
        this.msg = msg;
    }

    public boolean isValid() {
        return this.isValid;
    }

    public void setValid(boolean valid) {
        this.isValid = valid;
    }

    public String getMsg() {
        // A null message, as the no-argument and one-argument constructors leave it, comes back as
        // an empty string.
        return this.msg == null ? "" : this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
