/*
 * SendException subtype for a timed-out send, always built with the fixed message "Send timeout."
 * and no cause.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SendTimeoutException extends SendException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(778268084847961436L);
    }

    public SendTimeoutException() {
        super("Send timeout.");
    }
}
