/*
 * Carries an arbitrary message body as a raw byte array.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 通用类
 */
public class ChatKitGeneralInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public byte[] data;
}
