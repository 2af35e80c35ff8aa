/*
 * Carries a failure as two texts: printMessage, a stack trace for logging, and showMessage, a
 * user-facing string. Only the two-argument constructor sets showMessage, and it sets show to true
 * along with it.
 */
package com.meituan.epassport.base.error;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EpassportException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7928825958384109215L);
    }

    public String printMessage;
    public String showMessage;
    public boolean show;

    /**
     * A null throwable gives an empty printMessage, since convertException returns EMPTY for null.
     */
    public EpassportException(Throwable throwable) {
        printMessage = PassportErrorHandler.convertException(throwable);
        show = false;
    }

    public EpassportException(Throwable throwable, String show) {
        if (PatchProxy.isSupport(new Object[]{throwable, show}, this, changeQuickRedirect, false, "22b2942c1cbcbc036c5c871875ee97a0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{throwable, show}, this, changeQuickRedirect, false, "22b2942c1cbcbc036c5c871875ee97a0");
            return;
        }
        printMessage = PassportErrorHandler.convertException(throwable);
        showMessage = show;
        this.show = true;
    }

    /**
     * Uses the given text directly as printMessage and leaves showMessage unset.
     */
    public EpassportException(String message) {
        this.printMessage = message;
        this.show = false;
    }

    public String getPrintMessage() {
        return printMessage;
    }


    public boolean isShow() {
        return show;
    }

    public String getShowMessage() {
        return showMessage;
    }
}
