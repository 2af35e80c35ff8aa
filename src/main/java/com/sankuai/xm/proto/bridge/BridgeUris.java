/*
 * Numeric message identifiers that each bridge packet class stamps into its header with setUri
 * before marshalling; each request and its reply take consecutive values, such as REG and REG_RES.
 */
package com.sankuai.xm.proto.bridge;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * bridge uri
 */
public class BridgeUris {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int URI_BRIDGE_REG       = 0x50001;
    public static final int URI_BRIDGE_REG_RES   = 0x50002;
    public static final int URI_BRIDGE_PING      = 0x50003;
    public static final int URI_BRIDGE_PONG      = 0x50004;
    public static final int URI_BRIDGE_BIZ_REG   = 0x50005;
    public static final int URI_BRIDGE_BIZ_REG_RES = 0x50006;
}
