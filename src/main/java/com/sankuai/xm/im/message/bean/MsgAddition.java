package com.sankuai.xm.im.message.bean;

/**
 * Data added to a message after it was sent (for instance the chunks of a streamed answer),
 * keyed by the message id, with the server stamp of the addition.
 */
public class MsgAddition {

    private long msgId;
    private long sts;
    private String additionData;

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

    public String getAdditionData() {
        return additionData;
    }

    public void setAdditionData(String additionData) {
        this.additionData = additionData;
    }
}
