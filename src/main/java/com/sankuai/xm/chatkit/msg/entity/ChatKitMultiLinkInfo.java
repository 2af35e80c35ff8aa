/*
 * Holds a multi-link message as a short count and its content string.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class ChatKitMultiLinkInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public short num;
    public String content;
}
