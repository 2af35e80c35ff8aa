/*
 * Checked exception extending Exception directly, not SendException, that carries only a
 * caller-supplied message about a tunnel error.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class TunnelErrorException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1791709562174575453L);
    }

    public TunnelErrorException(String s) {
        super(s);
    }
}
