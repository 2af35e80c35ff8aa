/*
 * Int codes for chat room message content types and, separately, for chat room notices. The two
 * groups share numbers: CR_NOTICE_ENTER and CR_MSG_TYPE_TEXT are both 1, and 0x64 equals 100, so a
 * code is read against its group.
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 聊天室消息类型
 */
public class CRMsgType {
    /**
     * Uinity标准文本类型，Unicode编码
     */
    public static final int CR_MSG_TYPE_TEXT = 1;
    /**
     * 表情消息
     */
    public static final int CR_MSG_TYPE_FACE = 2;
    /**
     * 点赞消息，内容可以为空
     */
    public static final int CR_MSG_TYPE_LIKE = 3;
    /**
     * 业务自定义消息类型
     */
    public static final int CR_MSG_TYPE_CUSTOM = 100;

    /**
     * 进入聊天室通知
     */
    public static final int CR_NOTICE_ENTER = 0x01;
    /**
     * 退出聊天室通知
     */
    public static final int CR_NOTICE_QUIT = 0x02;
    /**
     * 业务自定义通知消息
     */
    public static final int CR_NOTICE_CUSTOM = 0x64;

    public static ChangeQuickRedirect changeQuickRedirect;
}
