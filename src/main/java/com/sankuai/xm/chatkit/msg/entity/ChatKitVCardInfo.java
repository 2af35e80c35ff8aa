/*
 * Describes a contact-card message: a card type and subtype as shorts, the person's name, their
 * user ID and an account string.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class ChatKitVCardInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public short type;//名片类型
    public short subtype;//名片子类型
    public String name;//名字
    public long uid;//用户id
    public String account;
}
