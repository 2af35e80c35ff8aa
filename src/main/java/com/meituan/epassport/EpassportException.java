/*
 * Checked exception for the passport flow that keeps two texts apart. printMessage is meant for
 * logs and is derived from the cause when one is given. showMessage is an optional text for the
 * user, and show marks whether it was supplied. getShowMessage is null unless the two-argument
 * constructor ran, so isShow tells whether it holds anything.
 */
package com.meituan.epassport;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EpassportException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Neither text is passed to Exception, so getMessage on this object returns null; read the
     * fields through their getters.
     */
    private String printMessage;
    private boolean show;
    private String showMessage;

    static {
        b.a("e36f2a38f9e29d93fb66635d5606e352");
    }

    public EpassportException(String printMessage) {
        Object[] args = {printMessage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "14dc275258f188976c634724a6943922", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "14dc275258f188976c634724a6943922");
            return;
        }
        this.printMessage = printMessage;
        this.show = false;
    }

    public EpassportException(Throwable e) {
        Object[] args = {e};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6ca7a35a18692884d6f7dfadafc328b0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6ca7a35a18692884d6f7dfadafc328b0");
            return;
        }
        // The cause is reduced to a string by PassportErrorHandler and not kept as the exception's
        // cause, so its stack trace is not carried along.
        this.printMessage = PassportErrorHandler.convertException(e);
        this.show = false;
    }

    public EpassportException(Throwable e, String showMessage) {
        Object[] args = {e, showMessage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "60615bab7fb4efffd335cbe7bfe3eee9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "60615bab7fb4efffd335cbe7bfe3eee9");
            return;
        }
        this.printMessage = PassportErrorHandler.convertException(e);
        this.showMessage = showMessage;
        // Only this constructor sets show to true. V2SdkDelegate calls it with a null cause for
        // its null-context check.
        this.show = true;
    }

    public String getPrintMessage() {
        return this.printMessage;
    }

    public String getShowMessage() {
        return this.showMessage;
    }

    public boolean isShow() {
        return this.show;
    }
}
