/*
 * Holds the module and type label strings that tag Sniffer reports for router failures and for
 * network parse errors.
 */
package com.sankuai.meituan.shell.sdk.sniffer;

import com.meituan.android.paladin.Paladin;

public final class SnifferConstants {
    public static final String routerModule = "module_wm_router";
    public static final String routerFailType = "TYPE_WM_ROUTER_FAIL";

    public static final String networkModule = "wme_network";
    public static final String networkParseErrorType = "type_network_parse_error";

    static {
        Paladin.record(2758810185651201919L);
    }

}
