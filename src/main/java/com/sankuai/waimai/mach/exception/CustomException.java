/*
 * Unchecked exception that keeps an integer error code in a public field beside its message, with
 * a cause in the second constructor; both constructors hand the message to RuntimeException before
 * storing the code.
 */
package com.sankuai.waimai.mach.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomException extends RuntimeException{
    public static ChangeQuickRedirect changeQuickRedirect;
    public int errCode;

    static {
        Paladin.record(4881557665117924875L);
    }

    public CustomException(String msg, int errCode) {
        super(msg);
        this.errCode = errCode;
    }
    public CustomException(String msg, Throwable throwable, int errCode) {
        super(msg, throwable);
        Object[] args = {msg, throwable, new Integer(errCode)};
        ChangeQuickRedirect redirect = CustomException.changeQuickRedirect;
        // When Robust reports a patch for this constructor, the dispatched patch replaces the rest
        // of the body, so the assignment below is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        this.errCode = errCode;
    }
}
