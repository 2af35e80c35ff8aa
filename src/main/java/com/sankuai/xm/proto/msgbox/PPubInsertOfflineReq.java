/*
 * Request packet for writing one message as offline data. It holds message and user ids, a device
 * type, cts, payload bytes, a target app id, a server id, a U2S flag and a channel. Callers set
 * the fields, and marshall tags the packet with its URI and pushes all ten fields in a fixed order
 * before the base class builds the bytes. unmarshall pops them back in that same order after the
 * base class reads its part. The long setters, marshall, unmarshall and toString first offer the
 * call to any patch registered in changeQuickRedirect.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/**
 * 写入离线消息
 */
public class PPubInsertOfflineReq extends ProtoPacket {
    
    /**
     * Static hook read by every PatchProxy.isSupport call in this class; a match diverts the call
     * to accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long msgId;
    private byte deviceType;
    private long fromUid;
    private long toUid;
    private long cts;
    /**
     * Payload kept by reference: setMessage stores the caller's array and getMessage returns it,
     * so later edits by the caller change what marshall sends.
     */
    private byte[] message;
    private short toAppId;
    private int svid;
    /**
     * Written and read as a single boolean through pushBool and popBool; its accessors are named
     * isU2S and setU2S.
     */
    private boolean isU2S;
    private short channel;


    /**
     * Only the patch check runs here, so numeric fields start at 0, isU2S at false and message at
     * null until they are set.
     */
    public PPubInsertOfflineReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "388c83ebb31a44099e3329dc4b7f2e6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "388c83ebb31a44099e3329dc4b7f2e6d", new Class[0], Void.TYPE);
        }
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch is registered for this method, the boxed id goes to accessDispatch and msgId
        // keeps its old value; otherwise the id is assigned. setFromUid, setToUid and setCts
        // follow the same path.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "58a12d144726dd2d66153c0adefa00cb", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "58a12d144726dd2d66153c0adefa00cb", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "b6629bb981ce24a6df871946e32940f4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "b6629bb981ce24a6df871946e32940f4", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return toUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "1ebb41cd855c81a8066aa627f16ad70f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "1ebb41cd855c81a8066aa627f16ad70f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.toUid = toUid;
        }
    }

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "cb256f60f75015ff461dcf2c470c353d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "cb256f60f75015ff461dcf2c470c353d", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public short getToAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public int getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return svid;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public boolean isU2S() {
        Exist.b(Exist.a() ? 1 : 0);
        return isU2S;
    }

    public void setU2S(boolean u2S) {
        isU2S = u2S;
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f00f059a3f87dc9308fe40d48c6aa90d", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f00f059a3f87dc9308fe40d48c6aa90d", new Class[0], byte[].class);
        }
        // Fixed URI for this packet type, different from the ones PMsgWriteReq and PPubAcks set.
        setUri(13238320);
        // Wire order is msgId, deviceType, fromUid, toUid, message, cts, toAppId, svid, isU2S,
        // channel. Here msgId comes before deviceType, unlike in PMsgWriteReq, so the two layouts
        // cannot be read with each other's code.
        pushInt64(msgId);
        pushByte(deviceType);
        pushInt64(fromUid);
        pushInt64(toUid);
        pushBytes(message);
        pushInt64(cts);
        // Each push has a fixed width that the reader relies on: toAppId and channel go out as
        // shorts and svid as an int. Changing a field's Java type therefore means changing both
        // its push and its pop.
        pushShort(toAppId);
        pushInt(svid);
        pushBool(isU2S);
        pushShort(channel);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] params) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "0a68afa587264f84be5a797ed146526a", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "0a68afa587264f84be5a797ed146526a", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // Each pop below must stay aligned with the push at the same position in marshall,
            // since one misplaced pop shifts every value read after it.
            super.unmarshall(params);
            msgId = popInt64();
            deviceType = popByte();
            fromUid = popInt64();
            toUid = popInt64();
            message = popBytes();
            cts = popInt64();
            toAppId = popShort();
            svid = popInt();
            isU2S = popBool();
            channel = popShort();
        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fd7fa54f444cae8ab5e875b58304292", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fd7fa54f444cae8ab5e875b58304292", new Class[0], String.class);
        }
        // Example output: PPubInsertOfflineReq{msgId=42, deviceType=1, fromUid=7, toUid=8,
        // message=[1, 2], cts=1000, toAppId=3, svid=5, isU2S=true, channel=0}.
        StringBuilder sb = new StringBuilder("PPubInsertOfflineReq{");
        sb.append("msgId=").append(msgId);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", fromUid=").append(fromUid);
        sb.append(", toUid=").append(toUid);
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", toAppId=").append(toAppId);
        sb.append(", svid=").append(svid);
        sb.append(", isU2S=").append(isU2S);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}
