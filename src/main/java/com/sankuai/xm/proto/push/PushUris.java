/*
 * Integer URI constants for push packets. In marshall, PPushReq passes URI_PUSH_REQ to setUri,
 * PPushReqs passes URI_PUSH_BATCH_REQ and PPushRes passes URI_PUSH_RES.
 */
package com.sankuai.xm.proto.push;

import com.meituan.robust.ChangeQuickRedirect;

public class PushUris {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each constant is a distinct value, and a packet's marshall sets exactly one of them.
     */
    public static final int URI_PUSH_REQ = 19726337;
    public static final int URI_PUSH_RES = 19726338;
    public static final int URI_PUSH_ACK = 19726339;
    public static final int URI_PUSH_BACK = 19726341;
    public static final int URI_PUSH_BROADCAST = 19726343;

    public static final int URI_PUSH_BATCH_REQ = 19726344;
    public static final int URI_PUSH_REPUSH_LOG = 19726345;
    public static final int URI_PUSH_CR_REQ = 19726346;
    public static final int URI_PUSH_PUB_REQ = 19726347;
}
