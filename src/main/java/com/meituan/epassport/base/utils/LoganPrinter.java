/*
 * Release printer that writes each message as a warning entry through Logan. A fixed header line
 * goes in front of every message, and the call can first be taken over by PatchProxy.
 */
package com.meituan.epassport.base.utils;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 打印器  release
 */
public class LoganPrinter implements ILogPrinter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7982888114396382695L);
    }

    @Override
    public void print(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "37927b2ef6faebf8e45f2ecd7d107242", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "37927b2ef6faebf8e45f2ecd7d107242");
            return;
        }
        // The header line is the same tag the debug printer uses, so entries from both printers
        // carry one marker. The second argument is passed unchanged on every call.
        Logan.w("===epassport===\n" + msg, 2);
    }
}
