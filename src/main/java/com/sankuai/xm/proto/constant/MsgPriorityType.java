/*
 * Short codes for message priority at four fixed levels, 1, 10, 50 and 100; values in the gaps
 * between them match no named level.
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * IM消息优先级
 */
public class MsgPriorityType {
    /**
     * 优先级1：一般消息
     */
    public static final short MSG_PRIORITY_1 = 1;
    /**
     * 优先级10：较低消息
     */
    public static final short MSG_PRIORITY_10 = 10;
    /**
     * 优先级50：业务消息
     */
    public static final short MSG_PRIORITY_50 = 50;
    /**
     * 优先级100：以内测试消息
     */
    public static final short MSG_PRIORITY_100 = 100;

    public static ChangeQuickRedirect changeQuickRedirect;
}
