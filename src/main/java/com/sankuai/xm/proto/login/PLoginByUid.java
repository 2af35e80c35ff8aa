/*
 * Packs a uid, client details and six byte-array fields into a ProtoPacket of type 196609, and
 * reads them back. Callers fill the fields through setters and then call marshall, which writes
 * uid, os, sdkVersion, cookie, deviceId, version, deviceType, pushToken and deviceData in that
 * order before the base class builds the output. unmarshall gives the input to the base class and
 * pops the same fields in the same order. The constructor, setUid, marshall, unmarshall and
 * toString first ask PatchProxy whether a replacement is registered in changeQuickRedirect, and if
 * so they dispatch to it instead of running their own body.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLoginByUid extends ProtoPacket {
    /**
     * Static and public, so every instance shares one hook, and each PatchProxy check in the class
     * is given it; the patch path is taken only when that check reports support.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long uid;
    private short os;
    private int sdkVersion;
    /**
     * The byte-array fields start as null and are stored and returned by reference with no copy,
     * so a change a caller makes to its array after setCookie or setDeviceId shows up in the next
     * marshall.
     */
    private byte[] cookie;
    private byte[] deviceId;
    private byte[] version;
    private short deviceType;   // 设备类型
    private byte[] pushToken;   // 推送Token
    private byte[] deviceData;

    public PLoginByUid() {
        // If a patch claims the constructor, accessDispatch runs it. There is no return here and
        // no field is assigned either way, so numbers start at zero and arrays at null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d8fb44c5d2b4c3a7af6f77c4f8be71e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d8fb44c5d2b4c3a7af6f77c4f8be71e", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // Unlike the other setters, setUid goes through the patch check. When accessDispatch
        // handles the call, the return skips the assignment, so uid keeps its old value unless the
        // patch sets it.
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(uid)}, this, changeQuickRedirect, false, "cb422684f46457d9e90c625d07b104ae", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(uid)}, this, changeQuickRedirect, false, "cb422684f46457d9e90c625d07b104ae", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid;
    }

    public short getOs() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.os;
    }

    public void setOs(short os) {
        this.os = os;
    }

    public int getSdkVersion() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public byte[] getCookie() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cookie;
    }

    public void setCookie(byte[] cookie) {
        this.cookie = cookie;
    }

    public byte[] getDeviceId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceId;
    }

    public void setDeviceId(byte[] deviceId) {
        this.deviceId = deviceId;
    }

    public byte[] getVersion() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.version;
    }

    public void setVersion(byte[] version) {
        this.version = version;
    }

    public short getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(short deviceType) {
        this.deviceType = deviceType;
    }

    public byte[] getPushToken() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.pushToken;
    }

    public void setPushToken(byte[] pushToken) {
        this.pushToken = pushToken;
    }

    public byte[] getDeviceData() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceData;
    }

    public void setDeviceData(byte[] devicedata) {
        this.deviceData = devicedata;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched marshall returns the patch's bytes directly, so none of the pushes below run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5659fc7f49beae06ff75b35f3682d2c", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5659fc7f49beae06ff75b35f3682d2c", new Class[0], byte[].class);
        }
        // The type number is set before any field is written. The push order that follows is the
        // byte layout, and it must match the pop order in unmarshall.
        setUri(196609);
        pushInt64(this.uid);
        pushShort(this.os);
        pushInt(this.sdkVersion);
        // Each byte-array field is passed to pushBytes as it is, which is null when it was never
        // set or read.
        pushBytes(this.cookie);
        pushBytes(this.deviceId);
        pushBytes(this.version);
        pushShort(this.deviceType);
        pushBytes(this.pushToken);
        pushBytes(this.deviceData);
        // The base class builds the final byte array only after every field has been pushed.
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "18859a63381178e68d786e14418a6167", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "18859a63381178e68d786e14418a6167", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class gets the data before any pop. The pops then read a long, a short, an int,
        // three byte arrays, a short and two byte arrays, mirroring marshall, so moving a field on
        // one side only shifts every later read.
        super.unmarshall(data);
        this.uid = popInt64();
        this.os = popShort();
        this.sdkVersion = popInt();
        this.cookie = popBytes();
        this.deviceId = popBytes();
        this.version = popBytes();
        this.deviceType = popShort();
        this.pushToken = popBytes();
        this.deviceData = popBytes();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3e08fb1ffaf41dad1ef8a0327aa06a3", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3e08fb1ffaf41dad1ef8a0327aa06a3", new Class[0], String.class);
        }
        // Lists every field in the order marshall writes them; the last one is labelled devicedata
        // in lower case.
        StringBuilder sb = new StringBuilder("PLoginByUid={");
        sb.append("uid=").append(this.uid);
        sb.append(", os=").append(this.os);
        sb.append(", sdkVersion=").append(this.sdkVersion);
        sb.append(", cookie=").append(this.cookie);
        sb.append(", deviceId=").append(this.deviceId);
        sb.append(", version=").append(this.version);
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", pushToken=").append(this.pushToken);
        sb.append(", devicedata=").append(this.deviceData);
        sb.append('}');
        return sb.toString();
    }
}
