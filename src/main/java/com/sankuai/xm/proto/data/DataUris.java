/*
 * Holds the int URI constants for data packets, used to tag packets the way the daemon classes
 * pass literal URIs to setUri.
 */
package com.sankuai.xm.proto.data;

import com.meituan.robust.ChangeQuickRedirect;

public class DataUris {
    public static final int URI_DATA_ACK = 72155157;
    public static final int URI_DATA_SEND_CLIENT_REQ = 72155146;
    public static final int URI_DATA_SEND_CLIENT_RES = 72155147;
    public static final int URI_DATA_SEND_REQ = 72155137;
    public static final int URI_DATA_TRANSFER_REQ = 72155236;
    public static ChangeQuickRedirect changeQuickRedirect;
}
