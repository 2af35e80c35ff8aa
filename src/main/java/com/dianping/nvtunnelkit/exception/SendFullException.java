/*
 * SendException subtype with the fixed message "Send full." and no constructor arguments, so
 * instances carry no cause or extra detail.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SendFullException extends SendException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3157052435246799998L);
    }

    public SendFullException() {
        super("Send full.");
    }
}
