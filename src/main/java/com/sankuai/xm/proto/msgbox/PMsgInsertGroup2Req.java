/*
 * Carries a request to insert a message into a group: sender uid and device type, group uid, an
 * explicit list of recipient uids, the message body, creation time, svid, segment and channel.
 * marshall stamps its URI and writes these ten fields in a fixed sequence. unmarshall lets
 * ProtoPacket parse the data and then reads them back in the same sequence, so that sequence is
 * the wire format. The constructor presets segment, which callers may override before marshalling.
 * Only some setters check PatchProxy; setDeviceType, setToUids, setMessage, setSvid, setSegment
 * and setChannel assign directly.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PMsgInsertGroup2Req extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long toMsgId;  //消息号
    private byte deviceType; //发送方的设备类型
    private long fromUid; //发送方的uid
    private long toGroupUid; //接收方的群组uid
    /**
     * Stored and returned as the same array reference, so marshall encodes whatever the array
     * holds at the moment it is called.
     */
    private long[] toUids;
    private byte[] message; //消息体
    private long cts; //创建时间
    private int svid; //业务id
    /**
     * Preset by the constructor; unmarshall replaces it with the decoded value.
     */
    private byte segment;
    private short channel;

    public PMsgInsertGroup2Req() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7eb12f307c24e9d358dd0ecb554be05d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7eb12f307c24e9d358dd0ecb554be05d", new Class[0], Void.TYPE);
        } else {
            // Assigned only on the non-redirected path; when PatchProxy takes the constructor,
            // this default is not applied here.
            segment = (byte)0x11;
        }
    }

    public long getToMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return toMsgId;
    }

    public void setToMsgId(long toMsgId) {
        Exist.b(Exist.a() ? 1 : 0);
        // A redirected call returns before the assignment, so toMsgId is left unchanged by this
        // body.
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(toMsgId)}, this, changeQuickRedirect, false, "79788b2f1d166ec486de51489e973d1e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(toMsgId)}, this, changeQuickRedirect, false, "79788b2f1d166ec486de51489e973d1e", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toMsgId = toMsgId;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        // Unlike setToMsgId or setFromUid, this setter has no PatchProxy check and always assigns.
        this.deviceType = deviceType;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(fromUid)}, this, changeQuickRedirect, false, "2277e764caebc1adb32d0869be8430ad", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(fromUid)}, this, changeQuickRedirect, false, "2277e764caebc1adb32d0869be8430ad", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long getToGroupUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return toGroupUid;
    }

    public void setToGroupUid(long toGroupUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(toGroupUid)}, this, changeQuickRedirect, false, "5a73a0a4f7bb250649f5dfcbe2e15c48", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(toGroupUid)}, this, changeQuickRedirect, false, "5a73a0a4f7bb250649f5dfcbe2e15c48", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toGroupUid = toGroupUid;
    }

    public long[] getToUids() {
        Exist.b(Exist.a() ? 1 : 0);
        return toUids;
    }

    /**
     * Keeps the caller's array rather than a copy; changing its elements afterwards alters what
     * marshall sends and what toString prints.
     */
    public void setToUids(long[] toUids) {
        this.toUids = toUids;
    }

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return message;
    }

    /**
     * Same sharing as toUids: the caller's byte array is kept by reference.
     */
    public void setMessage(byte[] message) {
        this.message = message;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(cts)}, this, changeQuickRedirect, false, "b1e141046ca05fbaee0512e8233438f4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(cts)}, this, changeQuickRedirect, false, "b1e141046ca05fbaee0512e8233438f4", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    public int getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return svid;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public byte getSegment() {
        Exist.b(Exist.a() ? 1 : 0);
        return segment;
    }

    public void setSegment(byte segment) {
        this.segment = segment;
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fdb0917f80b6d70141fda53d60da42e", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fdb0917f80b6d70141fda53d60da42e", new Class[0], byte[].class);
        }
        // This URI differs from the one PMsgInsertGroup2Res stamps.
        setUri(13238287);
        // The pushes mix widths: int64, byte, int, short, an int64 array and a byte array. Each
        // position in unmarshall must use the matching pop, since a wrong width shifts every field
        // read after it.
        pushInt64(toMsgId);
        pushByte(deviceType);
        pushInt64(fromUid);
        pushInt64(toGroupUid);
        // The two arrays sit between toGroupUid and cts, so the fixed-width fields after them are
        // read only after both arrays are decoded.
        pushInt64Array(toUids);
        pushBytes(message);
        pushInt64(cts);
        pushInt(svid);
        pushByte(segment);
        pushShort(channel);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "023496d864577c9961cf76b4d672f388", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "023496d864577c9961cf76b4d672f388", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Parsing by the base class comes first; the ten pops below then follow marshall's order
        // one for one.
        super.unmarshall(data);
        toMsgId = popInt64();
        deviceType = popByte();
        fromUid = popInt64();
        toGroupUid = popInt64();
        // Replaces any array set earlier with the decoded one, so references previously obtained
        // from getToUids no longer reflect this packet.
        toUids = popInt64Array();
        message = popBytes();
        cts = popInt64();
        svid = popInt();
        segment = popByte();
        channel = popShort();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1df94c823ec71d83370ab04511da8e0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1df94c823ec71d83370ab04511da8e0", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PMsgInsertGroup2Req{");
        sb.append("toMsgId=").append(toMsgId);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", fromUid=").append(fromUid);
        sb.append(", toGroupUid=").append(toGroupUid);
        // Arrays.toString prints null for an unset array and otherwise lists the elements, for
        // example toUids {3, 5} gives [3, 5].
        sb.append(", toUids=").append(Arrays.toString(toUids));
        // Message bytes print as signed numbers, so a byte 0xFF appears as -1.
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", svid=").append(svid);
        sb.append(", segment=").append(segment);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}
