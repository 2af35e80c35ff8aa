package com.sankuai.xm.imui.controller.group.bean;

/**
 * A record that a group message mentioned the current user: the message's id (atMeId), the group
 * and the message's time.
 */
public class AtMeInfo {
    private String atMeId;
    private long gid;
    private long msgId;
    private long sts;
    private long fromUid;
    private String fromName;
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
