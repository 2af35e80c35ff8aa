/*
 * Carries the request sent under UAuthUris.URI_UAUTH_XSID_REQ: uid, xsid, deviceType, token, os,
 * currDeviceData and uuid. marshall stamps that URI and pushes the seven fields; unmarshall lets
 * the base class read its part of data, then pops the same seven in the same order. As in the
 * sibling packets, each override first defers to PatchProxy when it reports a replacement.
 */
package com.sankuai.xm.proto.uauth;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PUAuthXsidReq extends ProtoPacket {
    /**
     * Starts null by Java default; each PatchProxy check below receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public long uid;
    public String xsid;
    public short deviceType;
    public String token;
    public short os;
    public String currDeviceData;
    public String uuid;

    /**
     * With no dispatch the constructor adds nothing to the base constructor, so numbers start at 0
     * and strings at null.
     */
    public PUAuthXsidReq() {
        if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, "4a33a33b2db7b3ca62bfe5e26c7973d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, this.changeQuickRedirect, false, "4a33a33b2db7b3ca62bfe5e26c7973d7", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, "55857f85513f569a98ea055f1e091c14", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, this.changeQuickRedirect, false, "55857f85513f569a98ea055f1e091c14", new Class[0], byte[].class);
        }
        // Same value as UAuthUris.URI_UAUTH_XSID_REQ.
        setUri(6488067);
        // These pushes define the layout; unmarshall pops in this exact order, so any added or
        // moved field must go at the same position in both methods.
        pushInt64(uid);
        pushString16(xsid);
        pushShort(deviceType);
        pushString16(token);
        pushShort(os);
        pushString16(currDeviceData);
        pushString16(uuid);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, this.changeQuickRedirect, false, "c8c75bfdc32786186db9ca773caa0b9c", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, this.changeQuickRedirect, false, "c8c75bfdc32786186db9ca773caa0b9c", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Reads the base part first; the pops below then take the body from where it stopped.
        super.unmarshall(data);
        uid = popInt64();
        xsid = popString16();
        deviceType = popShort();
        token = popString16();
        os = popShort();
        currDeviceData = popString16();
        uuid = popString16();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, "8cb100c7ccb39e78f423d3e267c1e6f2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, this.changeQuickRedirect, false, "8cb100c7ccb39e78f423d3e267c1e6f2", new Class[0], String.class);
        }
        // Strings such as token are appended as held; a null one prints as the text null.
        final StringBuilder sb = new StringBuilder("PUAuthXsidReq{");
        sb.append("uid=").append(uid);
        sb.append(", xsid=").append(xsid);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", token=").append(token);
        sb.append(", os=").append(os);
        sb.append(", currDeviceData=").append(currDeviceData);
        sb.append(", uuid=").append(uuid);
        sb.append('}');
        return sb.toString();
    }
}
