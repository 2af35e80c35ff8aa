package com.sankuai.wme.order.auto;

import com.sankuai.wme.printer.PrintConfig;

/**
 * Auto accept / auto print switches as the order pages read them.
 */
public final class AutoPrintHelper {

    private AutoPrintHelper() {
    }

    public static boolean isAutoAcceptEnabled() {
        return AutoAcceptHelper.isAutoAcceptEnabled();
    }

    public static boolean isAutoPrintEnabled() {
        return PrintConfig.autoPrintEnabled;
    }
}
