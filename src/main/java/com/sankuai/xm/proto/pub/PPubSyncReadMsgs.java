/*
 * Carries a read-state sync for one chat as a binary packet. It holds the ids of messages that
 * have been read, along with the chat id, chat type, and the peer's uid and app id. Callers fill
 * the packet through setters and call marshall(), which sets the packet uri and then pushes the
 * fields in a fixed order. unmarshall() hands the bytes to the base class and pops the same fields
 * in the same order. Several methods first ask PatchProxy whether a patch is registered in
 * changeQuickRedirect, and if so they run that patch in place of their own body.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

// 读的相同状态同步
public class PPubSyncReadMsgs extends ProtoPacket {
    /**
     * Static patch hook read by every PatchProxy check in this class, so one value is shared by
     * all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long chatId;    // 会话id
    private long [] msgIds; // 已读消息表
    private byte type;       // 会话类型
    private long peerUid;    // 对方uid

    private short peerAppId; // 对方APPID

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        // If a patch claims this setter, accessDispatch runs it and chatId is not assigned here;
        // otherwise the field is set directly.
        if (PatchProxy.isSupport(new Object[]{chatId}, this, changeQuickRedirect, false, "8cbc9d1e966f3e34b272d7d701e20a13", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(chatId)}, this, changeQuickRedirect, false, "8cbc9d1e966f3e34b272d7d701e20a13", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.chatId = chatId;
        }
    }

    public long[] getMsgIds() {
        return msgIds;
    }

    /**
     * Stores the caller's array reference as is, and the getter returns that same reference, so
     * later changes to the array by either side show up in the packet.
     */
    public void setMsgIds(long[] msgIds) {
        this.msgIds = msgIds;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public long getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(long peerUid) {
        // Same patch-or-assign pattern as setChatId, applied to peerUid.
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(peerUid)}, this, changeQuickRedirect, false, "d408e1c678cfa0a537cfc704877f9502", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(peerUid)}, this, changeQuickRedirect, false, "d408e1c678cfa0a537cfc704877f9502", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.peerUid = peerUid;
        }
    }

    public short getPeerAppId() {
        return peerAppId;
    }

    public void setPeerAppId(short peerAppId) {
        this.peerAppId = peerAppId;
    }

    public PPubSyncReadMsgs() {
        // Apart from the patch check the body is empty, so fields keep Java defaults (0, and null
        // for msgIds) until they are set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1826922030c0414e4893f420638f0444", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1826922030c0414e4893f420638f0444", new Class[0], Void.TYPE);
            return;
        }
    }


    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a996232745013cfcf94bb2ded4873366", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a996232745013cfcf94bb2ded4873366", new Class[0], byte[].class);
        }

        // The uri is set on every call, before any field is pushed. The push order is chatId,
        // msgIds, type, peerUid, peerAppId, and unmarshall pops in exactly this order, so any
        // added, removed or reordered field must change both methods together.
        setUri(26869805);
        pushInt64(chatId);
        pushInt64Array(msgIds);
        pushByte(type);
        pushInt64(peerUid);
        pushShort(peerAppId);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "6c6be8d78c9cc92f491f2f4c3b5b8eeb", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "6c6be8d78c9cc92f491f2f4c3b5b8eeb", new Class[]{byte[].class}, Void.TYPE);
            return;
        }

        // The base class takes the bytes first, and the pops then follow marshall's order. Popping
        // out of order or with the wrong type would misread every field after that point.
        super.unmarshall(bytes);
        chatId = popInt64();
        msgIds = popInt64Array();
        type = popByte();
        peerUid = popInt64();
        peerAppId = popShort();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f371db2ce6505bf8af6b14483c6925b9", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f371db2ce6505bf8af6b14483c6925b9", new Class[0], String.class);
        }

        final StringBuilder sb = new StringBuilder("PPubSyncReadMsgs{");
        sb.append("chatId=").append(chatId);
        // Arrays.toString prints the ids as a list, so ids {3, 7} give "msgIds=[3, 7]", and it
        // prints "null" when no array has been set.
        sb.append(", msgIds=").append(Arrays.toString(msgIds));
        sb.append(", type=").append(type);
        sb.append(", peerUid=").append(peerUid);
        sb.append(", peerAppId=").append(peerAppId);
        sb.append('}');
        return sb.toString();
    }
}
