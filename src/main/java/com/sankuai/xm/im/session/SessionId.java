package com.sankuai.xm.im.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.im.message.bean.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Identifies a conversation: the chat (peer user, group or public account), the sub chat (the
 * customer behind a public account), the category, the peer's app, the channel and an optional
 * business session id. Two ids are equal when all of these are.
 */
public class SessionId implements Parcelable {

    private long chatId;
    private long subChatId;
    private int category;
    private int subCategory;
    private short peerAppId;
    private short channel;
    private String sid;

    public SessionId() {
    }

    public static SessionId obtain(long chatId, long subChatId, int category, short peerAppId) {
        return obtain(chatId, subChatId, category, peerAppId, (short) 0);
    }

    public static SessionId obtain(long chatId, long subChatId, int category, short peerAppId, short channel) {
        return obtain(chatId, subChatId, category, peerAppId, channel, null);
    }

    public static SessionId obtain(long chatId, long subChatId, int category, short peerAppId, short channel, String sid) {
        SessionId id = new SessionId();
        id.chatId = chatId;
        id.subChatId = subChatId;
        id.category = category;
        id.peerAppId = peerAppId;
        id.channel = channel;
        id.sid = sid == null ? "" : sid;
        return id;
    }

    /**
     * The session of a message; null for a null message.
     */
    public static SessionId obtain(IMMessage message) {
        if (message == null) {
            return null;
        }
        SessionId id = obtain(message.getChatId(), message.getPeerUid(), message.getCategory(),
                message.getPeerAppId(), message.getChannel(), message.getSID());
        id.subCategory = message.getPubCategory();
        return id;
    }

    public long getChatId() {
        return chatId;
    }

    public long getSubChatId() {
        return subChatId;
    }

    public int getCategory() {
        return category;
    }

    public int getSubCategory() {
        return subCategory;
    }

    public short getPeerAppId() {
        return peerAppId;
    }

    public short getChannel() {
        return channel;
    }

    public String getSID() {
        return sid;
    }

    public boolean isValid() {
        return chatId != 0 && category != 0;
    }

    /**
     * The push chat type of the category ({@link IMConstant.PushChatType}), "" for an unknown one.
     */
    public String getChatType() {
        switch (category) {
            case IMConstant.Message.CATEGORY_PERSONAL:
                return IMConstant.PushChatType.IM_PEER;
            case IMConstant.Message.CATEGORY_CUSTOM_PERSONAL:
                return IMConstant.PushChatType.IM_PEER_CUSTOM;
            case IMConstant.Message.CATEGORY_GROUP:
                return IMConstant.PushChatType.IM_GROUP;
            case IMConstant.Message.CATEGORY_PUB:
                return subCategory == IMConstant.Message.PUB_CATEGORY_KF
                        ? IMConstant.PushChatType.PUB_PROXY : IMConstant.PushChatType.PUB_SERVICE;
            case IMConstant.Message.CATEGORY_CUSTOM_PUB_PUB:
                return IMConstant.PushChatType.PUB_SERVICE_CUSTOM;
            case IMConstant.Message.CATEGORY_CUSTOM_PUB_KF:
                return IMConstant.PushChatType.PUB_PROXY_CUSTOM;
            default:
                return "";
        }
    }

    /**
     * A string that is the same for equal ids, for use as a map or database key.
     */
    public String getIDKey() {
        return chatId + "_" + subChatId + "_" + category + "_" + peerAppId + "_" + channel
                + (sid == null || sid.isEmpty() ? "" : "_" + sid);
    }

    /**
     * The id as JSON: chatId, peerUid, chatType, category, peerAppId, channel, sid.
     */
    public JSONObject getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("chatId", chatId);
            json.put("peerUid", subChatId);
            json.put("chatType", getChatType());
            json.put("category", category);
            json.put("peerAppId", peerAppId);
            json.put("channel", channel);
            json.put("sid", sid == null ? "" : sid);
        } catch (JSONException e) {
            // the keys are constant and the values numbers or strings: put cannot fail
        }
        return json;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionId)) {
            return false;
        }
        return getIDKey().equals(((SessionId) o).getIDKey());
    }

    @Override
    public int hashCode() {
        return getIDKey().hashCode();
    }

    @Override
    public String toString() {
        return "SessionId{" + getIDKey() + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(chatId);
        dest.writeLong(subChatId);
        dest.writeInt(category);
        dest.writeInt(subCategory);
        dest.writeInt(peerAppId);
        dest.writeInt(channel);
        dest.writeString(sid);
    }

    public static final Creator<SessionId> CREATOR = new Creator<SessionId>() {
        @Override
        public SessionId createFromParcel(Parcel in) {
            SessionId id = new SessionId();
            id.chatId = in.readLong();
            id.subChatId = in.readLong();
            id.category = in.readInt();
            id.subCategory = in.readInt();
            id.peerAppId = (short) in.readInt();
            id.channel = (short) in.readInt();
            id.sid = in.readString();
            return id;
        }

        @Override
        public SessionId[] newArray(int size) {
            return new SessionId[size];
        }
    };
}
