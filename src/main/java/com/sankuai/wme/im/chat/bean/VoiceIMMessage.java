/*
 * Carries one message's ids (msgId, chatId, peerUid), a short channel and sender app id, a
 * category, content and an extension string. The short fields can hold values only up to 32767.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class VoiceIMMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long msgId;
    public short channel;
    public long chatId;
    public long peerUid;
    public short fromAppId; //发送方
    public int category; //发送内容类
    public String content; //发送的内容
    public String extension; //扩展字段
    static
    {
        Paladin.record(-9115574038994989997L);
    }
}
