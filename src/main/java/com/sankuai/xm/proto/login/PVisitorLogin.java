/*
 * Holds one visitor login request: callers fill seven fields through the setters, marshall writes
 * them after the URI 196624 into the base ProtoPacket and returns its bytes, and unmarshall reads
 * them back from a received buffer in the same order. In each method that checks PatchProxy, a
 * true answer from PatchProxy.isSupport hands the call to PatchProxy.accessDispatch and the body
 * shown here is skipped. The layout is positional, so marshall, unmarshall and the other side must
 * agree on field order and widths.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PVisitorLogin extends ProtoPacket {
    /**
     * One static handle shared by all instances and passed to every PatchProxy check in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored and returned by reference, so changes a caller makes to the array after setCookie
     * show up in a later marshall.
     */
    private byte[] cookie;
    private byte[] deviceId;
    private short deviceType;
    private short os;
    private int sdkVersion;
    private long uid;
    private byte[] version;


    /**
     * Every field keeps its Java default (0, or null for the three arrays) until a setter or
     * unmarshall fills it.
     */
    public PVisitorLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f76fad96a9095897ad476c8c942db4a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f76fad96a9095897ad476c8c942db4a6", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    /**
     * Of the setters here, only setUid goes through PatchProxy; when the dispatch is taken, this
     * body leaves uid unchanged.
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "6754c915a34ea0306b7b551e12c4074b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "6754c915a34ea0306b7b551e12c4074b", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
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

    /**
     * Push order is uid, os, sdkVersion, cookie, deviceId, version, deviceType, and super.marshall
     * runs last, so a field pushed after that call would not be in the returned bytes.
     */
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bf20412fcc04b882a912de20df5d6b4", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bf20412fcc04b882a912de20df5d6b4", new Class[0], byte[].class);
        }
        // The response packet PVisitorLoginRes uses the next value, 196625.
        setUri(196624);
        pushInt64(this.uid);
        pushShort(this.os);
        pushInt(this.sdkVersion);
        pushBytes(this.cookie);
        pushBytes(this.deviceId);
        pushBytes(this.version);
        pushShort(this.deviceType);
        return super.marshall();
    }

    /**
     * super.unmarshall(bs) comes first so the base packet holds bs before any pop; each pop then
     * takes the next field in marshall's order, so popShort right after popInt64 yields os.
     */
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "b2f992e542e34c9477d90535f4b61376", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "b2f992e542e34c9477d90535f4b61376", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        this.uid = popInt64();
        this.os = popShort();
        this.sdkVersion = popInt();
        this.cookie = popBytes();
        this.deviceId = popBytes();
        this.version = popBytes();
        this.deviceType = popShort();
    }

    /**
     * Gives a one-line summary such as PVisitorLogin={uid=5, os=1, ...}, with the cookie shown
     * under the label xsid.
     */
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f20ad46e52bf6f4c708e8ccce5d9b4e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f20ad46e52bf6f4c708e8ccce5d9b4e", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PVisitorLogin={");
        sb.append("uid=").append(this.uid);
        sb.append(", os=").append(this.os);
        sb.append(", sdkVersion=").append(this.sdkVersion);
        sb.append(", xsid=").append(this.cookie);
        sb.append(", deviceId=").append(this.deviceId);
        sb.append(", version=").append(this.version);
        sb.append(", deviceType=").append(this.deviceType);
        sb.append('}');
        return sb.toString();
    }
}
