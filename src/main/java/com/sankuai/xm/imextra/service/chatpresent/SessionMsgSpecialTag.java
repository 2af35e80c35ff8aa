package com.sankuai.xm.imextra.service.chatpresent;

/**
 * A special tag carried by a message of a session (e.g. an @-mention): the session it belongs to
 * (a SessionId or a Session, per T), the tag id and value, and the tagged message.
 */
public class SessionMsgSpecialTag<T> {
    private T session;
    private short tagId;
    private String tagValue;
    private String msgUuid;
    private long msgId;
    private long sts;

    public T getSession() {
        return session;
    }

    public void setSession(T session) {
        this.session = session;
    }

    public short getTagId() {
        return tagId;
    }

    public void setTagId(short tagId) {
        this.tagId = tagId;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public String getMsgUuid() {
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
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
