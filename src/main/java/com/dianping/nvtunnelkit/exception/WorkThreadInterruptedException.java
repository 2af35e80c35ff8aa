/*
 * Checked exception extending Exception directly, not SendException, that holds only a
 * caller-supplied message about an interrupted work thread.
 */
package com.dianping.nvtunnelkit.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class WorkThreadInterruptedException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5325863163152043410L);
    }

    public WorkThreadInterruptedException(String s) {
        super(s);
    }
}
