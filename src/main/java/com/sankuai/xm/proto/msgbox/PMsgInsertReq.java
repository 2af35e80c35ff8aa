/*
 * Models a message-insert request packet on ProtoPacket with ten fields. It matches
 * PMsgInsertOfflineReq except that toMsgId takes the first slot and groupUid is added after toUid.
 * Callers set the fields, then call marshall, which sets the URI and pushes the fields in a fixed
 * order. unmarshall lets the base class read the bytes and then pops the fields in the same order,
 * so those two methods share one layout. Most methods first check PatchProxy.isSupport with the
 * static changeQuickRedirect and, when it returns true, return the result of accessDispatch in
 * place of their own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PMsgInsertReq extends ProtoPacket {
    /**
     * Shared by all instances and passed to every PatchProxy.isSupport call in this class. It is
     * public and static, so code outside the class can set it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private short channel;
    private long cts;
    private byte deviceType;
    private long fromUid;
    private long groupUid;
    /**
     * The same array reference moves through setMessage, getMessage and unmarshall, and none of
     * them makes a copy.
     */
    private byte[] message;
    private int svid;
    private short toAppId;
    private long toMsgId;
    private long toUid;

    public PMsgInsertReq() {
        // Even if dispatch runs, object creation goes on, and the fields start at Java defaults:
        // zeros, and null for message.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8386e7ed823fbe0666d2639325764f71", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8386e7ed823fbe0666d2639325764f71", new Class[0], Void.TYPE);
        }
    }

    public long getToMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toMsgId;
    }

    public void setToMsgId(long toMsgId) {
        Exist.b(Exist.a() ? 1 : 0);
        // If isSupport returns true, the dispatched call runs and the early return skips the
        // assignment, so toMsgId keeps its previous value.
        if (PatchProxy.isSupport(new Object[]{new Long(toMsgId)}, this, changeQuickRedirect, false, "67f504fae9df6f86e2a990db2ac93d06", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toMsgId)}, this, changeQuickRedirect, false, "67f504fae9df6f86e2a990db2ac93d06", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toMsgId = toMsgId;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    /**
     * This setter has no PatchProxy check; setMessage, setToAppId, setSvid and setChannel also
     * assign directly.
     */
    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "cbe821f8ff1294ad38dacd0aed7256cd", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "cbe821f8ff1294ad38dacd0aed7256cd", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "9e7e7a7ffb843cd4d8c4bac0e705e429", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "9e7e7a7ffb843cd4d8c4bac0e705e429", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toUid = toUid;
    }

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.message;
    }

    /**
     * The caller's array is kept as it is, so changes the caller makes after this call reach
     * marshall and toString.
     */
    public void setMessage(byte[] message) {
        this.message = message;
    }

    public long getGroupUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.groupUid;
    }

    public void setGroupUid(long groupUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // Like the other long-valued setters in this class, this one may be replaced by
        // accessDispatch, in which case groupUid is not written here.
        if (PatchProxy.isSupport(new Object[]{new Long(groupUid)}, this, changeQuickRedirect, false, "20c8e4c120df042cb390aa7912672ab1", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(groupUid)}, this, changeQuickRedirect, false, "20c8e4c120df042cb390aa7912672ab1", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.groupUid = groupUid;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "1076adda367f1d555a078863e3c74399", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "1076adda367f1d555a078863e3c74399", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    public short getToAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public int getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.svid;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // When dispatched, the returned array comes from accessDispatch, and the URI and pushes
        // below are not applied.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48db4480283937daa7e60c1173ade060", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48db4480283937daa7e60c1173ade060", new Class[0], byte[].class);
        }
        // The field order after setUri is the layout unmarshall expects. Several neighbouring
        // fields are int64 values, so reordering them gives no error but makes readers mix up ids.
        setUri(13238273);
        pushInt64(this.toMsgId);
        pushByte(this.deviceType);
        pushInt64(this.fromUid);
        pushInt64(this.toUid);
        // groupUid sits between toUid and message. That is where this layout's order first differs
        // from PMsgInsertOfflineReq's, so any change here needs a matching pop at the same
        // position.
        pushInt64(this.groupUid);
        pushBytes(this.message);
        pushInt64(this.cts);
        pushShort(this.toAppId);
        pushInt(this.svid);
        pushShort(this.channel);
        // The result is the base marshall's output after this URI and these pushes.
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "eaf412c963fc0c118238344a469915f4", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "eaf412c963fc0c118238344a469915f4", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Base unmarshall must run first. The pops then follow marshall's order from toMsgId
        // through channel, and one pop out of place shifts every field after it.
        super.unmarshall(data);
        this.toMsgId = popInt64();
        this.deviceType = popByte();
        this.fromUid = popInt64();
        this.toUid = popInt64();
        this.groupUid = popInt64();
        this.message = popBytes();
        this.cts = popInt64();
        this.toAppId = popShort();
        this.svid = popInt();
        this.channel = popShort();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e748d9671511aa050460dccd8609159", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e748d9671511aa050460dccd8609159", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PMsgInsertReq{");
        sb.append("toMsgId=").append(this.toMsgId);
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", fromUid=").append(this.fromUid);
        sb.append(", toUid=").append(this.toUid);
        sb.append(", groupUid=").append(this.groupUid);
        // Bytes print as signed numbers via Arrays.toString. For example, {5, -1} gives "[5, -1]",
        // and null gives "null".
        sb.append(", message=").append(Arrays.toString(this.message));
        sb.append(", cts=").append(this.cts);
        sb.append(", toAppId=").append(this.toAppId);
        sb.append(", svid=").append(this.svid);
        sb.append(", channel=").append(this.channel);
        sb.append('}');
        return sb.toString();
    }
}
