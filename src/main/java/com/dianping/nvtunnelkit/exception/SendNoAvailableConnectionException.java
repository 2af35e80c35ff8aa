/*
 * SendException subtype with a fixed message and no cause; the message is the same text
 * SendTunnelClosedException uses, so the type must be checked to tell the two apart.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SendNoAvailableConnectionException extends SendException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6261457534733852157L);
    }

    public SendNoAvailableConnectionException() {
        super("Send Not Connected.");
    }
}
