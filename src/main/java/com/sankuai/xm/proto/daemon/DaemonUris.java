/*
 * URI numbers for daemon node packets. Of these, PDaemonAddNode sets URI_DAE_ADD_NODE and
 * PDaemonDelNode sets URI_DAE_DEL_NODE in their marshall methods.
 */
package com.sankuai.xm.proto.daemon;

import com.meituan.robust.ChangeQuickRedirect;

public class DaemonUris {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int URI_CONSOLE_REQ = 65547;
    public static final int URI_CONSOLE_RES = 65548;
    public static final int URI_DAE_ADD_NODE = 65543;
    public static final int URI_DAE_DEL_NODE = 65544;
    public static final int URI_DAE_HEALTH_CHANGE = 65546;
    public static final int URI_DAE_NODE_STOP_REQ = 65549;
    public static final int URI_DAE_NODE_STOP_RES = 65550;
    public static final int URI_DAE_PING = 65545;
    /**
     * The registration codes are not in pair order: REG_FIRST and REG_AGAIN come first, then their
     * _RES codes in the same order.
     */
    public static final int URI_DAE_REG_AGAIN = 65538;
    public static final int URI_DAE_REG_AGAIN_RES = 65540;
    public static final int URI_DAE_REG_FIRST = 65537;
    public static final int URI_DAE_REG_FIRST_RES = 65539;
}
