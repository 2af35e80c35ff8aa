/*
 * Integer URI codes for the online packets; each packet class's marshall passes its own code to
 * setUri before pushing any field. The values run consecutively from 393231 to 393237.
 */
package com.sankuai.xm.proto.online;

import com.meituan.robust.ChangeQuickRedirect;

public class OnlineUris {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int URI_ONLINE_PONLINE_BATCH_PING = 393231;
    public static final int URI_ONLINE_PONLINE_REG = 393232;
    public static final int URI_ONLINE_PONLINE_REG_RES = 393233;
    public static final int URI_ONLINE_PONLINE_SYNC = 393234;
    public static final int URI_ONLINE_PONLINE_SYNC_RES = 393235;
    public static final int URI_ONLINE_PREPORT_ROUTE_INFO = 393236;
    public static final int URI_ONLINE_UITEM = 393237;

    public OnlineUris() {
    }
}
