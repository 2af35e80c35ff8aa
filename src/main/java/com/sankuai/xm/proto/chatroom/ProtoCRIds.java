/*
 * Integer URIs that chatroom packets pass to setUri. PCRSendRoomMsgRes uses URI_CR_SEND_MSG_RES
 * and PCRTextInfo uses URI_CR_MSG_TEXT.
 */
package com.sankuai.xm.proto.chatroom;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * ==========================================
 * File: com.sankuai.xm.proto.chatroom.ProtoCRIds
 * Description: 协议uri定义
 * ==========================================
 */

public class ProtoCRIds {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 消息发送请求 uri
     */
    public static final int URI_CR_SEND_MSG = 0x01a40001;

    /**
     * 消息发送回执 uri
     */
    public static final int URI_CR_SEND_MSG_RES = 0x01a40002;

    /**
     * 文本消息 uri
     */
    public static final int URI_CR_MSG_TEXT = 0x01a4000a;

    /**
     * 表情消息 uri
     */
    public static final int URI_CR_MSG_FACE = 0x01a4000b;

    /**
     * 点赞消息 uri
     */
    public static final int URI_CR_MSG_LIKE = 0x01a4000c;


    /**
     * 通知消息 uri
     */
    public static final int URI_CR_NOTICE = 0x01a40064;


    /**
     * 客户端自定义消息
     */
    public static final int URI_CR_MSG_CUSTOM = 0x01a40032;
}
