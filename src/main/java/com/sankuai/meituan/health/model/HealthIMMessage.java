/*
 * One IM chat message in the HealthIMFlutterBase hierarchy: ids for the message, conversation,
 * sender and receiver, plus the send time, type and status codes, and public-account id and name.
 * It also carries body, object and extension strings, a read flag, a nickname and an avatar. All
 * fields are public and unset after construction, which fixes only the inherited send type.
 */
package com.sankuai.meituan.health.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HealthIMMessage extends HealthIMFlutterBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5775270242029363806L);
    }

    public String mid;                      // 消息 ID
    public String msgUuid;                  // 消息唯一标识ID
    public String dialogId;                 // im ID
    public String senderId;                 // 消息发送人
    public String toUid;                    // 消息接收人
    public long sendTime;                   // 消息发送时间
    public int type;                        // 消息类型
    public int msgStatus;                   // 消息状态
    public String pubId;                    // 公众号 ID
    public String pubName;                  // 公众号名称
    public String role;
    public String body;                     // 消息内容
    public String msgObj;                   // 消息对象
    public String sendFailedMsg;            // 发送失败消息
    public String extension;                // 消息拓展字段
    public boolean read;                    // 是否已读
    public String nickname;
    public String avatar;


    public HealthIMMessage(int messageSendType) {
        super(messageSendType);
    }
}
