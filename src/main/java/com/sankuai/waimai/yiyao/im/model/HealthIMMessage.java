/*
 * Flat Serializable record of one IM chat message: identifiers, status and read flags, type, body,
 * sender and recipient, send time, display name, avatar and a send-failure text, with the message
 * object and extension held as strings. Fields are public and assigned directly; the constructor
 * sets only the inherited send type.
 */
package com.sankuai.waimai.yiyao.im.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HealthIMMessage extends HealthIMFlutterBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2302676231793775498L);
    }

    public String msgUuid;
    public int msgStatus;
    /**
     * 消息内容
     */
    public String body;

    public int type;
    public String msgObj;
    /**
     * dialog ID
     */
    public String dialogId;

    public long sendTime;

    /**
     * message ID
     */
    public String mid;
    public String pubId;
    public String pubName;
    public boolean read;
    public String role;

    /**
     * 消息发送方
     */
    public String senderId;
    public String toUid;

    /**
     * 该消息的其他相关信息
     */
    public String extension;

    public String sendFailedMsg;
    public String nickname;
    public String avatar;

    public HealthIMMessage(int messageSendType) {
        super(messageSendType);
    }
}
