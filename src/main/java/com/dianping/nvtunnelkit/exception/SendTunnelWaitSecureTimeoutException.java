/*
 * SendException subtype whose fixed message reports a timeout while waiting for the tunnel to
 * become secure; it takes no arguments and holds no cause.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SendTunnelWaitSecureTimeoutException extends SendException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4601077557398460552L);
    }

    public SendTunnelWaitSecureTimeoutException() {
        super("Send tunnel wait secure timeout.");
    }
}
