/*
 * Holds two print-setting key strings in a nested interface with package access, so only code in
 * this package can use them.
 */
package com.sankuai.wme.printer.template.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PrintConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(807374891921834663L);
    }

    interface PrintKeys {
        String businessPrint = "business_print";
        String keyPrint = "key_print";
    }
}
