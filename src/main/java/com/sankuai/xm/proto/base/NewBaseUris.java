/*
 * Holds the integer URI codes for the base round-trip-time and exchange packets; each packet class
 * passes one to setUri when it marshalls.
 */
package com.sankuai.xm.proto.base;

import com.meituan.robust.ChangeQuickRedirect;

public class NewBaseUris {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int URI_BASE_RTT_REQ = 1966125001;
    public static final int URI_BASE_RTT_RES = 1966125002;
    public static final int URI_BASE_EXCHANGE_REQ = 1966125003;
    public static final int URI_BASE_EXCHANGE_ACK = 1966125004;

    public NewBaseUris() {
    }

}
