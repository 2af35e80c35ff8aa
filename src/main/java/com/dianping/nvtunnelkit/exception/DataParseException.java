/*
 * Checked exception, extending Exception directly, that carries only a caller-supplied message for
 * a failure to parse data.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DataParseException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8038456947179715099L);
    }

    public DataParseException(String message) {
        super(message);
    }
}
