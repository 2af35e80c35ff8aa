/*
 * Holds the server's receipt for a chatroom message send. It pairs the client-side msgUuid with
 * the assigned msgId and carries cts, a result code and a device type byte, converting all of them
 * to and from ProtoPacket's wire form. marshall stamps URI_CR_SEND_MSG_RES and pushes the five
 * fields into the inherited buffer before super.marshall produces the bytes. unmarshall lets the
 * base class take the body, then pops the fields in the same order. The constructor, setCts,
 * setMsgId, marshall, unmarshall and toString first ask PatchProxy whether to dispatch the call
 * elsewhere, and skip their own body when it says yes.
 */
package com.sankuai.xm.proto.chatroom;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * ==========================================
 * File: com.sankuai.xm.proto.chatroom.PCRSendRoomMsgRes
 * Description: 聊天室文本消息回执
 * ==========================================
 */

public class PCRSendRoomMsgRes extends ProtoPacket {
    /**
     * Static hook handed to every PatchProxy.isSupport and accessDispatch call in this class,
     * together with the call's arguments and a string literal that differs per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 聊天来自客户端的消息id
     */
    private String msgUuid;

    /**
     * 消息发送id
     */
    private long msgId;

    /**
     * 消息发送时间
     */
    private long cts;

    /**
     * 回执码
     */
    private int rescode;

    private byte deviceType;

    /**
     * When PatchProxy reports support, construction is routed to accessDispatch. Otherwise nothing
     * runs, so msgUuid starts null and the numeric fields start at zero.
     */
    public PCRSendRoomMsgRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "305e7fc459df69a3c5640cdf2b68374a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "305e7fc459df69a3c5640cdf2b68374a", new Class[0], Void.TYPE);
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    /**
     * Unlike setDeviceType, setMsgUuid and setRescode, this setter goes through the patch gate.
     * When PatchProxy takes the call, the assignment in the else branch does not run.
     */
    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "d6bb747a58b1166db9927ab2cca831c0", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "d6bb747a58b1166db9927ab2cca831c0", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgId;
    }

    /**
     * Same gate as setCts: msgId is assigned only on the else path.
     */
    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "008be836477e6a0a49752ce38c73d746", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "008be836477e6a0a49752ce38c73d746", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public String getMsgUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public int getRescode() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.rescode;
    }

    public void setRescode(int rescode) {
        this.rescode = rescode;
    }

    /**
     * Fields are pushed in the exact order unmarshall pops them: uuid, msgId, cts, rescode,
     * deviceType. Reordering or adding a field here without the same change there shifts every
     * later read.
     */
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c8fdf8625aae28f8b9f31b2e6b4b29e", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c8fdf8625aae28f8b9f31b2e6b4b29e", new Class[0], byte[].class);
        }
        // On the local path the receipt URI is set on every call before any push, whatever URI the
        // packet held earlier.
        setUri(ProtoCRIds.URI_CR_SEND_MSG_RES);
        pushString16(this.msgUuid);
        pushInt64(this.msgId);
        pushInt64(this.cts);
        pushInt(this.rescode);
        pushByte(this.deviceType);
        // The base marshall runs only after all fields are pushed, and its bytes are returned
        // unchanged.
        return super.marshall();
    }

    public void unmarshall(byte[] body) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "bbbd3c9161441fb3fdfaa71808dcf7af", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "bbbd3c9161441fb3fdfaa71808dcf7af", new Class[]{byte[].class}, Void.TYPE);
            // Returning here keeps the dispatched path from also parsing the body locally.
            return;
        }
        // The pops below read from state set up by super.unmarshall(body), so it has to run first.
        super.unmarshall(body);
        this.msgUuid = popString16();
        this.msgId = popInt64();
        this.cts = popInt64();
        this.rescode = popInt();
        this.deviceType = popByte();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // The prefix is built before the patch check but is used only on the local path. For uuid
        // "u1", msgId 5, cts 100, rescode 0 and deviceType 1, that path returns
        // PCRSendRoomMsgRes{msgUuid='u1', msgId=5, cts=100, rescode=0, deviceType=1}.
        String str = "PCRSendRoomMsgRes{";
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b3b4eb5e5f9d66835f72e55eb9cc937", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b3b4eb5e5f9d66835f72e55eb9cc937", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder(str);
        sb.append("msgUuid='").append(this.msgUuid).append("'");
        sb.append(", msgId=").append(this.msgId);
        sb.append(", cts=").append(this.cts);
        sb.append(", rescode=").append(this.rescode);
        sb.append(", deviceType=").append(this.deviceType);
        sb.append('}');
        return sb.toString();
    }
}
