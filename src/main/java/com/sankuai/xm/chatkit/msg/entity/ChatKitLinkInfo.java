/*
 * Holds a link-preview message: the body text, the target link, a title and the address of an
 * accompanying image.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 链接类消息扩展属性
 */
public class ChatKitLinkInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 内容
     */
    public String content;

    /**
     * 链接
     */
    public String link;
    /**
     * 标题
     */
    public String title;
    /**
     * 配图地址
     */
    public String image;
}
