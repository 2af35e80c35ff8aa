package com.sankuai.xm.im.db.bean;

import com.sankuai.xm.tinyormapt.annotation.Entity;
import com.sankuai.xm.tinyormapt.annotation.Id;
import com.sankuai.xm.tinyormapt.annotation.Property;

/**
 * Stored read receipt of a sent message (table receipt_info, keyed by the message's uuid): how
 * many members have read it and how many not, their uids as JSON arrays, and the stamp of the
 * last change. Column names are the field names (callers update "receiptCount" and
 * "unReceiptCount" by name).
 */
@Entity(name = "receipt_info")
public class DBReceipt {
    @Id
    @Property(name = "msgUuid")
    private String msgUuid;
    @Property(name = "msgId")
    private long msgId;
    @Property(name = "receiptCount")
    private int receiptCount;
    @Property(name = "unReceiptCount")
    private int unReceiptCount;
    @Property(name = "receiptUids")
    private String receiptUids;
    @Property(name = "unReceiptUids")
    private String unReceiptUids;
    @Property(name = "stamp")
    private long stamp;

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

    public long getStamp() {
        return stamp;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }
}
