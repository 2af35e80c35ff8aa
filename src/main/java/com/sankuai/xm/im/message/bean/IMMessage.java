package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.im.session.SessionId;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

/**
 * Base of every IM message: the routing fields (sender, receiver, session), the state fields
 * (status, file status, stamps) and the extension, a JSON object kept as a string. Subclasses add
 * the body of their type and set {@link #getMsgType()} in their constructor.
 */
public class IMMessage implements Serializable {

    private long msgId;
    private String msgUuid;
    private int msgType;
    private int msgStatus;
    private int fileStatus;

    private long fromUid;
    private String fromName;
    private short fromAppId;
    private long fromPubId;
    private String fromPubName;

    private long toUid;
    private short toAppId;
    private long chatId;
    private long peerUid;
    private short peerAppId;
    private short channel;
    private int category;
    private int pubCategory;
    private String sid;
    private String groupName;

    private long cts;
    private long sts;
    private int direction;
    private boolean receipt;
    private int overwriteFlag;
    private String extension;
    private long adminUid;
    private byte msgSource;

    public IMMessage() {
        this(IMConstant.Message.TYPE_UNKNOWN);
    }

    public IMMessage(int msgType) {
        this.msgType = msgType;
        this.msgUuid = UUID.randomUUID().toString();
        this.cts = System.currentTimeMillis();
        this.msgStatus = IMConstant.Message.STATE_UNKNOWN;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getMsgUuid() {
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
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

    public short getFromAppId() {
        return fromAppId;
    }

    public void setFromAppId(short fromAppId) {
        this.fromAppId = fromAppId;
    }

    public long getFromPubId() {
        return fromPubId;
    }

    public void setFromPubId(long fromPubId) {
        this.fromPubId = fromPubId;
    }

    public String getFromPubName() {
        return fromPubName;
    }

    public void setFromPubName(String fromPubName) {
        this.fromPubName = fromPubName;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public short getToAppId() {
        return toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(long peerUid) {
        this.peerUid = peerUid;
    }

    public short getPeerAppId() {
        return peerAppId;
    }

    public void setPeerAppId(short peerAppId) {
        this.peerAppId = peerAppId;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getPubCategory() {
        return pubCategory;
    }

    public void setPubCategory(int pubCategory) {
        this.pubCategory = pubCategory;
    }

    public String getSID() {
        return sid;
    }

    public void setSID(String sid) {
        this.sid = sid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        this.cts = cts;
    }

    public long getSts() {
        return sts;
    }

    public void setSts(long sts) {
        this.sts = sts;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    public int getOverwriteFlag() {
        return overwriteFlag;
    }

    public void setOverwriteFlag(int overwriteFlag) {
        this.overwriteFlag = overwriteFlag;
    }

    /**
     * The group admin who cancels the message, when an admin does.
     */
    public void setAdminUid(long adminUid) {
        this.adminUid = adminUid;
    }

    /**
     * How the conversation began, for public-service messages: 0 started by the account, 1 a
     * left message, 2 started by the user, 3 assigned to an agent, 4 started by staff, 5 a rating
     * invitation.
     */
    public byte getMsgSource() {
        return msgSource;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Merges the entries into the extension JSON; an extension that is not JSON is replaced.
     */
    public void appendExtension(Map<String, Object> values) {
        if (values == null || values.isEmpty()) {
            return;
        }
        JSONObject json;
        try {
            json = extension == null || extension.isEmpty() ? new JSONObject() : new JSONObject(extension);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        try {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            return;
        }
        extension = json.toString();
    }

    /**
     * The session this message belongs to: for a public-service category the peer uid is the
     * sub chat id.
     */
    public SessionId getSessionId() {
        return SessionId.obtain(this);
    }

    /**
     * Takes chat, peer, category, channel and sid from the session.
     */
    public void setSessionId(SessionId sessionId) {
        if (sessionId == null) {
            return;
        }
        chatId = sessionId.getChatId();
        peerUid = sessionId.getSubChatId();
        peerAppId = sessionId.getPeerAppId();
        channel = sessionId.getChannel();
        category = sessionId.getCategory();
        if (sessionId.getSubCategory() != 0) {
            pubCategory = sessionId.getSubCategory();
        }
        sid = sessionId.getSID();
    }

    /**
     * The uid shown as the sender: the public account for messages a public service sends in,
     * else the sending user.
     */
    public long getDefaultSenderUid() {
        if (direction == IMConstant.Message.DIRECTION_IN
                && (category == IMConstant.Message.CATEGORY_PUB
                || category == IMConstant.Message.CATEGORY_CUSTOM_PUB_PUB
                || category == IMConstant.Message.CATEGORY_CUSTOM_PUB_KF)
                && fromPubId != 0) {
            return fromPubId;
        }
        return fromUid;
    }

    /**
     * The fields the server takes for a sent message; subclasses add their body.
     */
    public JSONObject toServerJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", msgType);
        json.put("fromUid", fromUid);
        json.put("fromName", fromName == null ? "" : fromName);
        json.put("toUid", toUid);
        json.put("toAppId", toAppId);
        json.put("channel", channel);
        json.put("cts", cts);
        if (extension != null) {
            json.put("extension", extension);
        }
        if (adminUid != 0) {
            json.put("adminUid", adminUid);
        }
        return json;
    }

    /**
     * Copies the common fields (not the body of a subclass) into target.
     */
    public void copyTo(IMMessage target) {
        if (target == null) {
            return;
        }
        target.msgId = msgId;
        target.msgUuid = msgUuid;
        target.msgStatus = msgStatus;
        target.fileStatus = fileStatus;
        target.fromUid = fromUid;
        target.fromName = fromName;
        target.fromAppId = fromAppId;
        target.fromPubId = fromPubId;
        target.fromPubName = fromPubName;
        target.toUid = toUid;
        target.toAppId = toAppId;
        target.chatId = chatId;
        target.peerUid = peerUid;
        target.peerAppId = peerAppId;
        target.channel = channel;
        target.category = category;
        target.pubCategory = pubCategory;
        target.sid = sid;
        target.groupName = groupName;
        target.cts = cts;
        target.sts = sts;
        target.direction = direction;
        target.receipt = receipt;
        target.overwriteFlag = overwriteFlag;
        target.extension = extension;
        target.adminUid = adminUid;
        target.msgSource = msgSource;
    }

    /**
     * The identifying fields, for logs.
     */
    public String keyParamToString() {
        return "IMMessage{msgUuid=" + msgUuid + ", msgId=" + msgId + ", type=" + msgType
                + ", status=" + msgStatus + ", chatId=" + chatId + ", peerUid=" + peerUid
                + ", category=" + category + ", channel=" + channel + ", sts=" + sts + "}";
    }

    @Override
    public String toString() {
        return keyParamToString();
    }
}
