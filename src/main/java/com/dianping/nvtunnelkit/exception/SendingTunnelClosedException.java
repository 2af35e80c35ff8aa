/*
 * SendException subtype with the fixed lowercase message "sending tunnel closed.", separate by
 * type and by message from SendTunnelClosedException.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SendingTunnelClosedException extends SendException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2675079504181327636L);
    }

    public SendingTunnelClosedException() {
        super("sending tunnel closed.");
    }
}
