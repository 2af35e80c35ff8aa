/*
 * Encodes a packet tagged with URI 196612 that carries credential, device and client fields in a
 * fixed order, which differs from the order the fields are declared. There is no decoder. Callers
 * fill the public fields before calling marshall, and a registered PatchProxy replacement takes
 * over any method it covers.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLoginByPassport extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String deviceData;
    public String device_id;
    public short deviceType;
    public String passport;
    public String password;
    /**
     * These initializers run before the constructor body, so os, sdkversion, version and
     * push_token get their defaults even when the constructor is patched.
     */
    public short os = 0;
    public int sdkversion = 0;
    public String version = null;
    public String push_token = null;

    public PLoginByPassport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1397d72c33bf450ac8a9f82dc3e75880", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1397d72c33bf450ac8a9f82dc3e75880", new Class[0], Void.TYPE);
        } else {
            // The assignments below restate Java's defaults and are skipped on the patched path.
            this.passport = null;
            this.password = null;
            this.device_id = null;
            this.deviceType = (short) 0;
            this.deviceData = null;
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c060938cc4b0a68ac70f4388317bb9a1", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c060938cc4b0a68ac70f4388317bb9a1", new Class[0], byte[].class);
        }
        // The wire order is passport, password, device_id, version, os, sdkversion, deviceType,
        // push_token, deviceData. Reordering these pushes changes which value each position
        // carries.
        setUri(196612);
        pushString16(this.passport);
        pushString16(this.password);
        pushString16(this.device_id);
        pushString16(this.version);
        pushShort(this.os);
        pushInt(this.sdkversion);
        pushShort(this.deviceType);
        // push_token and version remain null unless the caller sets them.
        pushString16(this.push_token);
        pushString16(this.deviceData);
        return super.marshall();
    }
}
