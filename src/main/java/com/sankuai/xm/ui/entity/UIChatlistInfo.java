package com.sankuai.xm.ui.entity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.io.Serializable;

public class UIChatlistInfo implements Serializable {

    /**
     * Static, so it is never written into the serialized form; only instance fields are.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7551652312668343164L);
    }

    /**
     * The default 0 matches none of the listed kinds, so a new instance has no chat kind until
     * this is set.
     */
    public int chatFormat = 0;    // 1单聊, 2群聊，3公共号
    public long chatId = 0;       // 对方ID
    @Deprecated
    public boolean notify = true; // 保留字段，替代方案：PrivilegeTypeDef.RECV

    // 会话最后一条消息
    public IMMessage body = null;
    /**
     * Defaults here are zero or empty strings, not null; only body and contentSummary start as
     * null.
     */
    public long stamp = 0;                // 时间戳
    public String msgUuid = "";           // 消息UUID
    public long sender = 0;               // 发送者
    public int msgType = 0;               // 消息类型
    public int msgStatus = 0;             // 消息状态 =0读 >0未读
    public String fromNick = "";          // 发送者名字
    public String extension = "";         // 扩展信息

    // 会话扩展信息
    public String contentSummary;          // 消息摘要
    public short channel;                  // 频道
    public short peerAppid = 0;            // 客户端分配的业务线ID
    public String groupName = "";          // 群名
    public String sid = "";                // 会话id
    public int unread;                     // 消息未读数
    @Deprecated
    public boolean topDialog;              // 是否置顶，替代方案：VCardInfo.type

    // 负责人
    public byte msgSource;        //消息来源  0：主动发起 1：被动留言 2：用户发起 3：坐席分配 4：员工发起 5：用户邀请评价
    public long fromPubId;        // 发此消息的公共号uid
    public String fromPubName = "";    // 发此消息的公共号name
    public long pub_kf_uid;       // 发此消息的公共号所属分组id
}
