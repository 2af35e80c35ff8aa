/*
 * SendException subtype with the fixed message "Send tunnel no secure." and no constructor
 * arguments, so it carries no cause or extra data.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SendTunnelNoSecureException extends SendException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7178891468504425407L);;
    }

    public SendTunnelNoSecureException() {
        super("Send tunnel no secure.");
    }
}
