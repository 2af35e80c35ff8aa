package com.sankuai.meituan.retail.bean;

import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * One reach (banner) notice: an operations message parsed from its push payload by
 * ReachNoticeManager, or an IM message turned into a banner by ImNoticeSender (msgType 2, with
 * the IM channel and message set).
 */
public class ReachNoticeItem {
    private String msgId;
    private int msgType;
    private String title;
    private String content;
    private String iconUrl;
    private String linkUrl;
    private String categoryTag;
    private String categoryName;
    private short imChannel;
    /** Set only for IM banners; not part of the payload. */
    private transient IMMessage imMessage;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getCategoryTag() {
        return categoryTag;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public short getImChannel() {
        return imChannel;
    }

    public void setImChannel(short imChannel) {
        this.imChannel = imChannel;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
