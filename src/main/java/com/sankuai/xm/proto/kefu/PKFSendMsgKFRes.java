/*
 * Encodes and decodes the reply to the send-message request as a ProtoPacket. marshall tags the
 * packet with URI 0x19F0007 and pushes five values in a fixed order. unmarshall lets the base
 * class take the bytes and then pops the same values in the same order. Those two sequences are
 * the wire layout and must stay aligned. Methods that ask PatchProxy.isSupport run the dispatched
 * replacement instead of their body when it reports support.
 */
package com.sankuai.xm.proto.kefu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PKFSendMsgKFRes extends ProtoPacket {
    /**
     * Static hook shared by every instance and passed to each PatchProxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String msgUuid;
    private long msgId;
    private long cts;
    private int rescode;
    private byte deviceType;

    public PKFSendMsgKFRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d92c5c447c1ba55e250152e679e0363", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d92c5c447c1ba55e250152e679e0363", new Class[0], Void.TYPE);
        }
    }

    public String getMsgUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        // msgId is assigned only when no redirect reports support; a supported redirect leaves the
        // field as the replacement code sets it.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "456034ecb4105a44a9940409f372d236", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "456034ecb4105a44a9940409f372d236", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        // Same redirect-or-assign rule as setMsgId, applied to cts.
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "f97c456ec5b7299f8ac9f226366b9e64", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "f97c456ec5b7299f8ac9f226366b9e64", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public int getRescode() {
        Exist.b(Exist.a() ? 1 : 0);
        return rescode;
    }

    public void setRescode(int rescode) {
        this.rescode = rescode;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // A supported redirect returns its own bytes, so neither the URI nor any field is pushed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "671bad8211008fc29a9d4267cf187c08", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "671bad8211008fc29a9d4267cf187c08", new Class[0], byte[].class);
        }
        // One higher than the request's URI 0x19F0006; it must be set before the pushes.
        setUri(0x19F0007);
        // rescode leads this packet and deviceType closes it, unlike the request, where deviceType
        // comes first.
        pushInt(rescode);
        pushString16(msgUuid);
        pushInt64(msgId);
        pushInt64(cts);
        pushByte(deviceType);
        // The base class assembles the returned bytes from the five pushed values.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a3935f0c621e23ad16a8cd062990365e", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            // When the redirect handles decoding, the return keeps the old field values.
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a3935f0c621e23ad16a8cd062990365e", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Must run before the pops so they read from data; the pops then follow marshall order
        // exactly.
        super.unmarshall(data);
        rescode = popInt();
        msgUuid = popString16();
        msgId = popInt64();
        cts = popInt64();
        // Pops one byte, matching the single pushByte at the end of marshall.
        deviceType = popByte();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d1bf14edea20635312f48b5c20388e7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d1bf14edea20635312f48b5c20388e7", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PPubSendMsgU2KFRes{");
        sb.append("rescode=").append(rescode);
        // msgUuid is quoted, so a null uuid prints as 'null' between the quotes.
        sb.append(", msgUuid='").append(msgUuid).append('\'');
        sb.append(", msgId=").append(msgId);
        sb.append(", cts=").append(cts);
        sb.append(", deviceType=").append(deviceType);
        sb.append('}');
        return sb.toString();
    }
}
