/*
 * SendException subtype for a failed send; the no-argument constructor supplies a default message,
 * and the other constructor takes the caller's own text.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SendFailException extends SendException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6446664152949083513L);
    }

    public SendFailException() {
        this("Send unknown.");
    }

    public SendFailException(String s) {
        super(s);
    }
}
