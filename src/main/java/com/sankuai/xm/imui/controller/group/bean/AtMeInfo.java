package com.sankuai.xm.imui.controller.group.bean;

import com.sankuai.xm.tinyormapt.annotation.Entity;
import com.sankuai.xm.tinyormapt.annotation.Id;
import com.sankuai.xm.tinyormapt.annotation.Property;

/**
 * A record that a group message mentioned the current user: the message's id (atMeId), the group
 * and the message's time.
 */
@Entity(name = "at_me_info")
public class AtMeInfo {
    @Id
    @Property(name = "uuid")
    private String atMeId;
    @Property(name = "gid")
    private long gid;
    @Property(name = "msg_id")
    private long msgId;
    @Property(name = "time_stamp")
    private long sts;
    @Property(name = "from_uid")
    private long fromUid;
    @Property(name = "from_name")
    private String fromName;
    @Property(name = "type")
    private int type;

    public String getAtMeId() {
        return atMeId;
    }

    public void setAtMeId(String atMeId) {
        this.atMeId = atMeId;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getSts() {
        return sts;
    }

    public void setSts(long sts) {
        this.sts = sts;
    }

    /**
     * The uuid of the mentioning message; the same value as atMeId.
     */
    public String getUuid() {
        return atMeId;
    }

    public void setUuid(String uuid) {
        this.atMeId = uuid;
    }

    /**
     * The message's time; the same value as sts.
     */
    public long getTimeStamp() {
        return sts;
    }

    public void setTimeStamp(long timeStamp) {
        this.sts = timeStamp;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    /**
     * The at-me type flags (GroupConst.AtType).
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
