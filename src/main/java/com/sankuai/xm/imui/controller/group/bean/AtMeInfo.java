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
}
