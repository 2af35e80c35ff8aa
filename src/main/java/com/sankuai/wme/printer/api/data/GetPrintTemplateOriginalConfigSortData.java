/*
 * Holds a sort key and a sort direction as plain strings; @Keep retains the class and its public
 * fields through code shrinking.
 */
package com.sankuai.wme.printer.api.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class GetPrintTemplateOriginalConfigSortData {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("27ba77d47497e410287064058ba8aa32");
    }

    public String sort_by;
    public String sort_order;
}
