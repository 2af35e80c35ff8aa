package com.sankuai.xm.im.message.bean;

/**
 * The read receipt of a sent message: how many receivers have read it and how many not, with
 * their uids (as the text of a JSON array), as of the stamp.
 */
public class Receipt {

    private long msgId;
    private String msgUuid;
    private int receiptCount;
    private int unReceiptCount;
    private String receiptUids;
    private String unReceiptUids;
    private long stamp;

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getMsgUuid() {
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public int getReceiptCount() {
        return receiptCount;
    }

    public void setReceiptCount(int receiptCount) {
        this.receiptCount = receiptCount;
    }

    public int getUnReceiptCount() {
        return unReceiptCount;
    }

    public void setUnReceiptCount(int unReceiptCount) {
        this.unReceiptCount = unReceiptCount;
    }

    public String getReceiptUids() {
        return receiptUids;
    }

    public void setReceiptUids(String receiptUids) {
        this.receiptUids = receiptUids;
    }

    public String getUnReceiptUids() {
        return unReceiptUids;
    }

    public void setUnReceiptUids(String unReceiptUids) {
        this.unReceiptUids = unReceiptUids;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }
}
