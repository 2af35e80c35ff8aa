/*
 * Holds one read-mark record: a user id and device type, a chat id, a peer uid, an operation byte
 * and a channel short, kept in private fields behind getters and setters. marshall sets the URI
 * and pushes them as int64, byte, int64, int64, byte, short; unmarshall pops the same sequence
 * after the parent has taken the bytes. PPubMarkReads keeps records of this class as byte arrays
 * and turns them back into instances with unmarshall when it prints itself. The constructor,
 * marshall, unmarshall, toString and the three long setters ask PatchProxy for a replacement
 * first. The getters and the opt, deviceType and channel setters do not.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * PPubMarkRead 单个消息的已读状态响应数据结构
 */

public class PPubMarkRead extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PPubMarkRead() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ca952cf9edca183a398822b081e0352", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ca952cf9edca183a398822b081e0352", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd366f6573f0b06ff09abd04ae497b63", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd366f6573f0b06ff09abd04ae497b63", new Class[0], byte[].class);
        }
        // The order here is uid, deviceType, chatId, peerUid, opt, channel, not the declaration
        // order of the fields below; unmarshall follows this order, not the declarations.
        setUri(26869807);
        pushInt64(this.uid);
        pushByte(this.deviceType);
        pushInt64(this.chatId);
        pushInt64(this.peerUid);
        pushByte(this.opt);
        // channel goes out as a short, so only values from -32768 to 32767 can be held.
        pushShort(this.channel);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2080dab185ea9c79f1bb104d29e0f2a6", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2080dab185ea9c79f1bb104d29e0f2a6", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // After the parent call, fields are popped in marshall's order; each byte array held by
        // PPubMarkReads is decoded through this method.
        super.unmarshall(data);
        this.uid = popInt64();
        this.deviceType = popByte();
        this.chatId = popInt64();
        this.peerUid = popInt64();
        this.opt = popByte();
        this.channel = popShort();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eda19335715a9382fa731dfb7ec8acff", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eda19335715a9382fa731dfb7ec8acff", new Class[0], String.class);
        }
        // Values print without quotes, unlike the image and link packets, e.g. PPubMarkRead{uid=1,
        // deviceType=2, chatId=3, peerUid=4, opt=0, channel=1}.
        StringBuilder sb = new StringBuilder();
        sb.append("PPubMarkRead{");
        sb.append("uid=").append(this.uid);
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", chatId=").append(this.chatId);
        sb.append(", peerUid=").append(this.peerUid);
        sb.append(", opt=").append(this.opt);
        sb.append(", channel=").append(this.channel);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Getters return the field directly, with no PatchProxy check.
     */
    public long getChatId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.chatId;
    }

    /**
     * The long setters box the argument as a Long for PatchProxy and assign only when no
     * replacement takes the call; the byte and short setters assign directly.
     */
    public void setChatId(long chatId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(chatId)}, this, changeQuickRedirect, false, "ffe8fda4af6bb6129f28189c096f444f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(chatId)}, this, changeQuickRedirect, false, "ffe8fda4af6bb6129f28189c096f444f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.chatId = chatId;
        }
    }

    public long getPeerUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.peerUid;
    }

    public void setPeerUid(long peerUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false, "b1a5d2064ab07f47b79bdd4cdfe9ccfc", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false, "b1a5d2064ab07f47b79bdd4cdfe9ccfc", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.peerUid = peerUid;
        }
    }

    public byte getOpt() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.opt;
    }

    public void setOpt(byte opt) {
        this.opt = opt;
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "3255990caee45f79a00eea8d178094fb", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "3255990caee45f79a00eea8d178094fb", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    /**
     * 会话 ID
     */
    private long chatId;
    /**
     * 对端 UID
     */
    private long peerUid;
    /**
     * 操作类型
     */
    private byte opt;
    /**
     * 用户ID
     */
    private long uid;
    /**
     * 设备类型
     */
    private byte deviceType;
    /**
     * 频道号
     */
    private short channel;
}
