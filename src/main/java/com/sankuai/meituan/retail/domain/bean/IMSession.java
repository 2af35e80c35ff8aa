/*
 * Session row model that combines chat identity, the latest IMMessage body and summary fields,
 * unread and top flags, and Gson-mapped group details under groupExtend. The no-argument
 * constructor sets starting values, so a fresh session has notify on and empty strings rather than
 * null for msgUuid, fromNick, extension and groupName.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.io.Serializable;
import java.util.List;

@Keep
public class IMSession {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int chatFormat;
    public long chatId;
    public String contentSummary;
    public IMMessage body;
    @SerializedName("groupExtend")
    public GroupExtend groupExtend;
    public String groupName;
    public int msgStatus;
    public int msgType;
    public boolean notify;
    public long pub_kf_uid;
    public long stamp;
    public String realName;
    public boolean topDialog;
    public int unread;
    public String fromNick;
    public long sender;
    public String msgUuid;

    public String extension;
    public short channel;
    public short peerAppid;

    /**
     * GroupExtend is Serializable on its own, while IMSession is not, and its labelList reuses
     * GroupInfoBean.LabelItem entries.
     */
    public static class GroupExtend implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("briefGroupName")
        public String briefGroupName;
        @SerializedName("groupIcon")
        public String groupIcon;
        @SerializedName("groupId")
        public long groupId;
        @SerializedName("groupName")
        public String groupName;
        @SerializedName("labelList")
        public List<GroupInfoBean.LabelItem> labelList;
    }

    static {
        Paladin.record(-4731986895359745106L);
    }

    /**
     * Fields not set here, such as contentSummary, realName, unread, topDialog and groupExtend,
     * keep their Java defaults of null, 0 or false.
     */
    public IMSession() {
        this.chatFormat = 0;
        this.chatId = 0;
        // Besides the empty strings, notify is the only field the constructor sets away from its
        // Java default.
        this.notify = true;
        this.body = null;
        this.stamp = 0;
        this.msgUuid = "";
        this.sender = 0;
        this.msgType = 0;
        this.msgStatus = 0;
        this.fromNick = "";
        this.extension = "";
        this.channel = 0;
        this.peerAppid = 0;
        this.groupName = "";
    }
}
