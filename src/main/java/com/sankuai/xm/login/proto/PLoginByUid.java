/*
 * Encodes a packet tagged with URI 196609 by pushing nine fields in a fixed order; there is no
 * decoder. The tail of the layout (deviceType, push_token, deviceData) is the same as in
 * PLoginByPassport. The head differs: it carries uid, os, sdkversion and cookie instead of
 * passport and password. A registered PatchProxy replacement takes over any method it covers.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLoginByUid extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cookie;
    public String deviceData;
    public String deviceId;
    public short deviceType;
    public short os;
    public String push_token;
    public int sdkversion;
    public long uid;
    public String version;

    public PLoginByUid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61e583ebb4c44c3c40ae8a79b76fb8b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61e583ebb4c44c3c40ae8a79b76fb8b5", new Class[0], Void.TYPE);
            // When patched, this return skips all the resets below, which only restate Java
            // defaults.
            return;
        }
        this.uid = 0L;
        this.os = (short) 0;
        this.sdkversion = 0;
        this.cookie = null;
        this.deviceId = null;
        this.version = null;
        this.deviceType = (short) 0;
        this.push_token = null;
        this.deviceData = null;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2780ba1ef6bf3d4e2952fe7e1910a032", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2780ba1ef6bf3d4e2952fe7e1910a032", new Class[0], byte[].class);
        }
        setUri(196609);
        // The wire order is uid, os, sdkversion, cookie, deviceId, version, deviceType,
        // push_token, deviceData. Moving any push shifts every later field.
        pushInt64(this.uid);
        pushShort(this.os);
        pushInt(this.sdkversion);
        pushString16(this.cookie);
        pushString16(this.deviceId);
        pushString16(this.version);
        pushShort(this.deviceType);
        pushString16(this.push_token);
        pushString16(this.deviceData);
        return super.marshall();
    }
}
