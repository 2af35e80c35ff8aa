/*
 * Byte codes for how a TT message is pushed: 1 for pass-through push, 2 for pushing only to
 * terminals that are online.
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * TT消息推送方式
 */
public class TTPushType {
    /**
     * 透传推送
     */
    public static final byte PUB_TT_PUSH_ALL = 1;
    /**
     * 仅推送给在线终端
     */
    public static final byte PUB_TT_PUSH_ONLINE = 2;

    public static ChangeQuickRedirect changeQuickRedirect;
}
