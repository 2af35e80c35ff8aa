/*
 * SendException subtype whose fixed message matches SendNoAvailableConnectionException's, so a
 * handler must check the exception type, not the message, to tell the two cases apart.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SendTunnelClosedException extends SendException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8427619687277257462L);
    }

    public SendTunnelClosedException() {
        super("Send Not Connected.");
    }
}
