/*
 * Carries one message-insert request as a flat record: several long IDs, a raw message body and a
 * few small numeric fields. It converts that record to and from a byte payload through the
 * ProtoPacket push and pop helpers. Callers fill the fields with setters and call marshall to get
 * bytes; a receiver calls unmarshall on a payload and then reads the getters. marshall and
 * unmarshall must handle the same fields in the same order. Several methods first ask PatchProxy
 * whether a registered replacement exists and, if so, run it instead of their own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PMsgInsertWithoutListReq extends ProtoPacket {
    /**
     * Shared by all instances and passed to PatchProxy.isSupport in each guarded method, which
     * uses it to decide whether a replacement runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long toMsgId;
    private byte deviceType;
    private long fromUid;
    private long toUid;
    private long groupUid;
    /**
     * Holds the array that setMessage or unmarshall supplied. The setter stores the reference
     * without copying, so later changes to the caller's array show up here and in marshall.
     */
    private byte[] message;
    private long cts;
    private short toAppId;
    private int     svid;
    private short   channel;

    public PMsgInsertWithoutListReq() {
        // Construction completes whether or not a replacement is dispatched, because nothing in
        // the constructor follows this check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1928f3d76bc840d082d9b226b6df48b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1928f3d76bc840d082d9b226b6df48b", new Class[0], Void.TYPE);
        }
    }

    public long getToMsgId() {
        return this.toMsgId;
    }

    public void setToMsgId(long toMsgId) {
        // Guarded setters return right after dispatch, leaving the field untouched when a
        // replacement handles the call. Unguarded ones, such as setDeviceType, setMessage,
        // setToAppId, setSvid and setChannel, always assign.
        if (PatchProxy.isSupport(new Object[]{new Long(toMsgId)}, this, changeQuickRedirect, false, "1f2ca5c18a37998bc320e0252ca2fc82", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toMsgId)}, this, changeQuickRedirect, false, "1f2ca5c18a37998bc320e0252ca2fc82", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toMsgId = toMsgId;
    }

    public byte getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getFromUid() {
        return this.fromUid;
    }

    public void setFromUid(long fromUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "902fa961cd3c744676443c64f56b342e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "902fa961cd3c744676443c64f56b342e", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long getToUid() {
        return this.toUid;
    }

    public void setToUid(long toUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "e7aeab5ccaa3262c945ef36499fedbba", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "e7aeab5ccaa3262c945ef36499fedbba", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toUid = toUid;
    }

    public byte[] getMessage() {
        return this.message;
    }

    public void setMessage(byte[] message) {
        // The caller's array is stored as is, and a null here reaches pushBytes and
        // Arrays.toString unchanged.
        this.message = message;
    }

    public long getGroupUid() {
        return this.groupUid;
    }

    public void setGroupUid(long groupUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(groupUid)}, this, changeQuickRedirect, false, "06ff9d55c7604c0cbe96d53351196cf0", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(groupUid)}, this, changeQuickRedirect, false, "06ff9d55c7604c0cbe96d53351196cf0", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.groupUid = groupUid;
    }

    public long getCts() {
        return this.cts;
    }

    public void setCts(long cts) {
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "5c7d484ac7eca18a2779636de1af7cdb", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "5c7d484ac7eca18a2779636de1af7cdb", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    public short getToAppId() {
        return this.toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public int getSvid() {
        return svid;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    @Override
    public byte[] marshall() {
        // A registered replacement supplies the entire serialized result, so setUri and every push
        // below are skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8315f1a5e33ef72e7664aaafab1c8bb", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8315f1a5e33ef72e7664aaafab1c8bb", new Class[0], byte[].class);
        }
        // Tags the packet with this request's URI before any field is pushed; unmarshall below
        // neither reads nor checks it.
        this.setUri(13238289);
        // The push order is the wire order: toMsgId, deviceType, fromUid, toUid, groupUid,
        // message, cts, toAppId, svid, channel. Reordering or inserting a field means changing
        // unmarshall the same way, or every later field is read from the wrong position.
        this.pushInt64(toMsgId);
        this.pushByte(deviceType);
        this.pushInt64(fromUid);
        this.pushInt64(toUid);
        this.pushInt64(groupUid);
        this.pushBytes(message);
        this.pushInt64(cts);
        this.pushShort(toAppId);
        this.pushInt(svid);
        this.pushShort(channel);
        // Returns whatever the base marshall produces after these pushes.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "f05d1293c18a952c0929d023b9f58a67", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "f05d1293c18a952c0929d023b9f58a67", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Hands the payload to the base class first; each pop then takes the next field in the
        // order marshall pushed it.
        super.unmarshall(payload);
        this.toMsgId = this.popInt64();
        this.deviceType = this.popByte();
        this.fromUid = this.popInt64();
        this.toUid = this.popInt64();
        this.groupUid = this.popInt64();
        // The variable-length body sits between groupUid and cts, mirroring pushBytes in marshall.
        this.message = this.popBytes();
        this.cts = this.popInt64();
        this.toAppId = this.popShort();
        this.svid = this.popInt();
        this.channel = this.popShort();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd931f6eb6e5e45c687c8e8c5c06f51d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd931f6eb6e5e45c687c8e8c5c06f51d", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PMsgInsertWithoutListReq{");
        sb.append("toMsgId=").append(toMsgId);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", fromUid=").append(fromUid);
        sb.append(", toUid=").append(toUid);
        sb.append(", groupUid=").append(groupUid);
        // Arrays.toString prints each byte as a signed number, for example [1, -2], and prints
        // null when no body was set.
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", toAppId=").append(toAppId);
        sb.append(", svid=").append(svid);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}
