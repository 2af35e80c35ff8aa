/*
 * Byte codes for the chat mode of a message: 1 for one-to-one chat, 2 for group chat.
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 聊天方式，单聊，群聊，聊天室
 */
public class ChatType {
    /**
     * 单聊
     */
    public static final byte CHAT_TYPE_ONE_VS_ONE = 1;
    /**
     * 群聊
     */
    public static final byte CHAT_TYPE_GROUP = 2;

    public static ChangeQuickRedirect changeQuickRedirect;
}
