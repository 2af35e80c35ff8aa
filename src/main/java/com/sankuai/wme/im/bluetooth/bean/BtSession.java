/*
 * Serializable session record holding a channel, an IM session id, an order number, a replay flag,
 * a user id and a list of IM messages. On the unpatched path the constructor sets orderNum to
 * ORDER_NUM_EMPTY and messages to an empty mutable list. Other fields keep Java defaults: channel
 * 0, needReplay false, references null. Getters and setters read and write the fields directly, so
 * getMessages hands out the live list, and callers that add to it change this session.
 */
package com.sankuai.wme.im.bluetooth.bean;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BtSession implements Serializable {
    /**
     * Sentinel for "no order number assigned"; the constructor's normal path starts orderNum at
     * this value.
     */
    public static final int ORDER_NUM_EMPTY = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    private short channel;
    private SessionId sessionId;
    private int orderNum;
    private boolean needReplay;
    private String userId;

    static {
        b.a("52f48891ef818b0a17c6e73328cb7a90");
    }

    /**
     * Java serialization writes this list with the bean, so every stored element must be
     * serializable at runtime or writing fails with NotSerializableException.
     */
    private List<IMMessage> messages;

    public BtSession() {
        // If PatchProxy accepts this call, the patch runs and returns early, so the defaults below
        // are not applied.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "ba213784a883bbd4255cbc79f4f58e23", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "ba213784a883bbd4255cbc79f4f58e23");
            return;
        }
        orderNum = ORDER_NUM_EMPTY;
        messages = new ArrayList<>();
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    public SessionId getSessionId() {
        return sessionId;
    }

    public void setSessionId(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public boolean isNeedReplay() {
        return needReplay;
    }

    public void setNeedReplay(boolean needReplay) {
        this.needReplay = needReplay;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<IMMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<IMMessage> messages) {
        // Stores the caller's list reference as is; passing null makes getMessages return null.
        this.messages = messages;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "a0b38326ad95a55ff06023d81390c264", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a0b38326ad95a55ff06023d81390c264");
        }
        // Relies on each message's and the sessionId's own toString, so a long message list yields
        // a long string.
        return "BtSession{" +
                "channel=" + channel +
                ", sessionId=" + sessionId +
                ", orderNum=" + orderNum +
                ", needReplay=" + needReplay +
                ", userId='" + userId + '\'' +
                ", messages=" + messages +
                '}';
    }
}
