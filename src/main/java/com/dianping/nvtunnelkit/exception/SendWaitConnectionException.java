/*
 * SendException subtype with the fixed message "Send Wait Connected."; it takes no constructor
 * arguments, so it holds no cause or detail.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SendWaitConnectionException extends SendException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8558886550744915586L);
    }

    public SendWaitConnectionException() {
        super("Send Wait Connected.");
    }
}
