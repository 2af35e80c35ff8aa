/*
 * Builds and parses a packet addressed to a single numeric user id, carrying a payload, a device
 * type byte, a message id and push parameters. marshall sets the uri and pushes dest_uid, data,
 * deviceType, msgid and pushJsonParams in that order. unmarshall pops them back in the same order
 * after the superclass has read its part. Every field except pushJsonParams is public, so callers
 * can assign the fields directly and bypass the PatchProxy checks that setDestUid and setMsgID
 * run.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PTransUnicast extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public, so assigning it directly skips the patch check in setDestUid; marshall reads the
     * field either way.
     */
    public long dest_uid;
    public byte[] data;
    /**
     * Sent as a single byte between data and msgid; it stays 0 when never set.
     */
    public byte deviceType;
    public long msgid;
    /**
     * Stays null unless set; marshall hands it to pushString16 as is, so how a null is written is
     * up to that method.
     */
    private String pushJsonParams = null;

    public PTransUnicast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d558ddcebb3f414f96c2ec2b59bba0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d558ddcebb3f414f96c2ec2b59bba0a", new Class[0], Void.TYPE);
        }
    }

    public long getDestUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return dest_uid;
    }

    public void setDestUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch handles this setter, it receives the boxed uid and the return skips the
        // assignment.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "a14c6be71677c3c12a96137cf1f161a3", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "a14c6be71677c3c12a96137cf1f161a3", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.dest_uid = uid;
    }

    public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getMsgID() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgid;
    }

    public void setMsgID(long msgid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "5bcdb46e21b762183f48a439f1f8d2d4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "5bcdb46e21b762183f48a439f1f8d2d4", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgid = msgid;
    }

    public String getPushJsonParams() {
        Exist.b(Exist.a() ? 1 : 0);
        return pushJsonParams;
    }

    public void setPushJsonParams(String pushJsonParams) {
        this.pushJsonParams = pushJsonParams;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "309a608dfdb7af178603763b7696eac2", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "309a608dfdb7af178603763b7696eac2", new Class[0], byte[].class);
        }
        // The uri comes first, then five fields whose order and widths unmarshall mirrors: 64-bit
        // uid, bytes, one byte, 64-bit id, string.
        setUri(1966080001);
        pushInt64(dest_uid);
        pushBytes(data);
        pushByte(deviceType);
        pushInt64(msgid);
        pushString16(pushJsonParams);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] in) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "96774a5e2af391d38b50e43922f8ff81", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "96774a5e2af391d38b50e43922f8ff81", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The superclass reads first; deviceType must stay a popByte between popBytes and
        // popInt64, or msgid and pushJsonParams are read from shifted positions.
        super.unmarshall(in);
        this.dest_uid = popInt64();
        this.data = popBytes();
        this.deviceType = popByte();
        this.msgid = popInt64();
        this.pushJsonParams = popString16();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4815be2ef62ccb0f455c9d20789d9316", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4815be2ef62ccb0f455c9d20789d9316", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PTransUnicast{");
        // dest_uid and deviceType print as numbers, while a null data array prints as null.
        sb.append("dest_uid=").append(dest_uid);
        sb.append(", data=").append(Arrays.toString(data));
        sb.append(", deviceType=").append(deviceType);
        sb.append(", msgid=").append(msgid);
        sb.append(", pushJsonParams='").append(pushJsonParams).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
