/*
 * Carries the response sent under UAuthUris.URI_UAUTH_XSID_RES: rescode, xsid, uid, newXsid,
 * deviceType, preDeviceData and alToken. marshall sets that URI and pushes the seven fields;
 * unmarshall lets the base class read its part of data, then pops them in the same order. The
 * layout starts like PUAuthVisitorRes with rescode, xsid and uid, but newXsid then sits where that
 * class puts deviceType. Each override defers to PatchProxy when it reports a replacement.
 */
package com.sankuai.xm.proto.uauth;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PUAuthXsidRes extends ProtoPacket {
    /**
     * Starts null by Java default; it is read here without this., but it is the same static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int rescode;
    public String xsid;
    public long uid;
    public String newXsid;
    public short deviceType;
    public String preDeviceData;
    public String alToken;

    public PUAuthXsidRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa2bb75fc198c29415dd834cfa9ad216", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa2bb75fc198c29415dd834cfa9ad216", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16d05db7927c60c24237e19677a90c48", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16d05db7927c60c24237e19677a90c48", new Class[0], byte[].class);
        }
        // Equals UAuthUris.URI_UAUTH_XSID_RES, one above the request's 6488067.
        setUri(6488068);
        // The seven pushes here and the seven pops in unmarshall must line up one to one; swapping
        // newXsid and deviceType on one side only would misread every field from that point on.
        pushInt(rescode);
        pushString16(xsid);
        pushInt64(uid);
        pushString16(newXsid);
        pushShort(deviceType);
        pushString16(preDeviceData);
        pushString16(alToken);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ca167c82e33d32d9a6dd6936e1be91e5", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ca167c82e33d32d9a6dd6936e1be91e5", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Must run before the pops so that they start after the base part.
        super.unmarshall(data);
        rescode = popInt();
        xsid = popString16();
        uid = popInt64();
        newXsid = popString16();
        deviceType = popShort();
        preDeviceData = popString16();
        alToken = popString16();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a551333cf42081389def007159d24df2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a551333cf42081389def007159d24df2", new Class[0], String.class);
        }
        // Strings such as alToken print as held; null prints as null.
        final StringBuilder sb = new StringBuilder("PUAuthXsidRes{");
        sb.append("rescode=").append(rescode);
        sb.append(", xsid=").append(xsid);
        sb.append(", uid=").append(uid);
        sb.append(", newXsid=").append(newXsid);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", preDeviceData=").append(preDeviceData);
        sb.append(", alToken=").append(alToken);
        sb.append('}');
        return sb.toString();
    }
}
