/*
 * Holds a uid, an app id, a reason and a device type, and serialises them as a ProtoPacket of type
 * 196708. marshall writes the uid followed by three shorts and then calls the base marshall.
 * unmarshall passes the bytes to the base class and reads the same four values back in that order.
 * The constructor, setUid, marshall, unmarshall and toString ask PatchProxy first and hand the
 * call to a registered replacement when there is one.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLoginKickOff extends ProtoPacket {
    /**
     * Static hook shared by all instances; each PatchProxy check below receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long uid;
    /**
     * appId, reason and deviceType are shorts, so each holds -32768 to 32767. A wider value that a
     * caller casts in wraps, for example (short) 40000 is -25536.
     */
    private short appId;
    private short reason;
    private short deviceType;   // 设备类型

    public PLoginKickOff() {
        // A patched constructor runs through accessDispatch. No field is assigned here, so all
        // four values start at 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "671df74619a56a5da2ace1012c686287", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "671df74619a56a5da2ace1012c686287", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long mUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch handles the call, the return skips the assignment and uid keeps its previous
        // value unless the patch sets it.
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(mUid)}, this, changeQuickRedirect, false, "58581194d1d3511b07b59cfac882e653", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(mUid)}, this, changeQuickRedirect, false, "58581194d1d3511b07b59cfac882e653", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = mUid;
    }

    public short getAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.appId;
    }

    public void setAppId(short mAppId) {
        this.appId = mAppId;
    }

    public short getReason() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.reason;
    }

    public void setReason(short reason) {
        this.reason = reason;
    }

    public short getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(short deviceType) {
        this.deviceType = deviceType;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5eb1b7bd41902fbe7da8db409cb0073", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5eb1b7bd41902fbe7da8db409cb0073", new Class[0], byte[].class);
        }
        // The layout is one long then three shorts, appId, reason and deviceType, and unmarshall
        // reads them back in this exact order.
        setUri(196708);
        pushInt64(this.uid);
        pushShort(this.appId);
        pushShort(this.reason);
        pushShort(this.deviceType);
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4778be16275a66cea2d4a0eabb488358", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4778be16275a66cea2d4a0eabb488358", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class must receive the data before the pops, which then mirror marshall;
        // swapping any two shorts here alone would put each value into the other's field.
        super.unmarshall(data);
        this.uid = popInt64();
        this.appId = popShort();
        this.reason = popShort();
        this.deviceType = popShort();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16f4ab2a81d846050117bec7daa90abc", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16f4ab2a81d846050117bec7daa90abc", new Class[0], String.class);
        }
        // The tag reads PLoginKickoff with a lower-case o, and the fields are separated by spaces
        // rather than commas, unlike the login packets.
        StringBuilder sb = new StringBuilder("PLoginKickoff={");
        sb.append(" uid=").append(this.uid);
        sb.append(" appId=").append(this.appId);
        sb.append(" reason=").append(this.reason);
        sb.append(" deviceType=").append(this.deviceType);
        sb.append('}');
        return sb.toString();
    }
}
