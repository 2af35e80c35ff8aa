package com.sankuai.xm.imui.session.entity;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MsgAddition;

import java.util.HashSet;
import java.util.Set;

/**
 * A message as the conversation screen shows it: the raw message with the side it is drawn on,
 * the sender's name and avatar, the read state on the other side and any addition.
 */
public class UIMessage<T extends IMMessage> {

    /** Drawn on the left: a message from someone else. */
    public static final int STYLE_LEFT = 1;
    /** Drawn on the right: a message of the current user. */
    public static final int STYLE_RIGHT = 2;
    /** Drawn in the middle: an event. */
    public static final int STYLE_CENTER = 3;

    private T rawMsg;
    private MsgAddition msgAddition;
    private String senderName;
    private String avatarUrl;
    private int oppositeStatus;
    private int oppositeUnreadCount;
    private Set<Long> oppositeReadUids = new HashSet<>();
    private int unReceiptCount;

    public UIMessage() {
    }

    public UIMessage(T rawMsg) {
        this.rawMsg = rawMsg;
    }

    public T getRawMsg() {
        return rawMsg;
    }

    public void setRawMsg(T rawMsg) {
        this.rawMsg = rawMsg;
    }

    public String getMsgUuid() {
        return rawMsg == null ? null : rawMsg.getMsgUuid();
    }

    /**
     * 3 for an event, 2 for a message the current user sent, 1 for any other.
     */
    public int getStyle() {
        if (rawMsg == null) {
            return STYLE_LEFT;
        }
        if (rawMsg.getMsgType() == IMConstant.Message.TYPE_EVENT) {
            return STYLE_CENTER;
        }
        if (rawMsg.getDirection() == IMConstant.Message.DIRECTION_OUT
                || (rawMsg.getDirection() == IMConstant.Message.DIRECTION_UNKNOWN
                && rawMsg.getFromUid() != 0 && rawMsg.getFromUid() == IMClient.getInstance().getUid())) {
            return STYLE_RIGHT;
        }
        return STYLE_LEFT;
    }

    public MsgAddition getMsgAddition() {
        return msgAddition;
    }

    public void setMsgAddition(MsgAddition msgAddition) {
        this.msgAddition = msgAddition;
    }

    /**
     * The name set for the sender, else the name carried by the message.
     */
    public String getSenderName() {
        if (senderName == null && rawMsg != null) {
            return rawMsg.getFromName();
        }
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * The read state on the other side: {@link IMConstant.Message} OPPOSITE_STATE_*.
     */
    public int getOppositeStatus() {
        return oppositeStatus;
    }

    public void setOppositeStatus(int oppositeStatus) {
        this.oppositeStatus = oppositeStatus;
    }

    public int getOppositeUnreadCount() {
        return oppositeUnreadCount;
    }

    public void setOppositeUnreadCount(int oppositeUnreadCount) {
        this.oppositeUnreadCount = oppositeUnreadCount;
    }

    /**
     * The members of a group who have read the message.
     */
    public Set<Long> getOppositeReadUids() {
        return oppositeReadUids;
    }

    public void setOppositeReadUids(Set<Long> oppositeReadUids) {
        this.oppositeReadUids = oppositeReadUids == null ? new HashSet<Long>() : oppositeReadUids;
    }

    public int getUnReceiptCount() {
        return unReceiptCount;
    }

    public void setUnReceiptCount(int unReceiptCount) {
        this.unReceiptCount = unReceiptCount;
    }

    /**
     * The server stamp of the message, or its creation stamp while it has none.
     */
    public long getTimeStamp() {
        if (rawMsg == null) {
            return 0;
        }
        return rawMsg.getSts() != 0 ? rawMsg.getSts() : rawMsg.getCts();
    }
}
