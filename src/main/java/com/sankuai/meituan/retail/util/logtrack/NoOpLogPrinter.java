/*
 * LogPrinter whose print ignores its level, tag and message, so using it in place of
 * AndroidLogPrinter silences all output.
 */
package com.sankuai.meituan.retail.util.logtrack;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class NoOpLogPrinter implements LogPrinter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5228226347365945233L);
    }

    @Override
    public final void print(int i, String str, String str2) {
    }
}
