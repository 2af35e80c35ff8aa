/*
 * Byte codes for which way a message travels: 1 when sent, 2 when received.
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * IM消息流向
 */
public class Direction {
    /**
     * 发送
     */
    public static final byte OUT = 1;
    /**
     * 接收
     */
    public static final byte IN = 2;

    public static ChangeQuickRedirect changeQuickRedirect;
}
