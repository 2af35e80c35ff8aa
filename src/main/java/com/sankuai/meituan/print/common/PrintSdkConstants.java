/*
 * Holds the SDK name that PrintMonitor passes as the first argument of every Sniffer report.
 */
package com.sankuai.meituan.print.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PrintSdkConstants {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1700828965449210604L);
    }
    public static final String sdkName = "business_print_sdk";
}
