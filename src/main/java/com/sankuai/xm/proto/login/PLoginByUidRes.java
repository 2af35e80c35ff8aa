/*
 * Carries a result code, a uid and three byte arrays in a ProtoPacket of type 196610, and converts
 * them to and from bytes. marshall pushes resCode, uid, cookie, lastDeviceData and altoken in that
 * order and lets the base class build the output. unmarshall gives the input to the base class and
 * pops the fields back in the same order. The constructor, setUid, marshall, unmarshall and
 * toString each check PatchProxy for a registered replacement first, and when one exists they
 * dispatch to it in place of their own body.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLoginByUidRes extends ProtoPacket {
    /**
     * Static hook shared by all instances and passed into every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int resCode;
    private long uid;
    /**
     * The byte arrays stay null until they are set or unmarshalled, and the setters and getters
     * hand over the same array reference with no copy.
     */
    private byte[] cookie;
    private byte[] lastDeviceData;  // 用户上次登录设备的devicedata
    private byte[] altoken;

    public PLoginByUidRes() {
        // A patched constructor runs through accessDispatch; no field is assigned here, so resCode
        // and uid start at 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c88ec3c705f3a79087923f4118c62606", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c88ec3c705f3a79087923f4118c62606", new Class[0], Void.TYPE);
        }
    }

    public int getResCode() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch handles setUid, the return leaves uid unchanged unless the patch writes it.
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(uid)}, this, changeQuickRedirect, false, "d7c2161ff33a0bce8bfd2d3d969427c6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(uid)}, this, changeQuickRedirect, false, "d7c2161ff33a0bce8bfd2d3d969427c6", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid;
    }

    public byte[] getLastDeviceData() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.lastDeviceData;
    }

    public void setLastDeviceData(byte[] lastDeviceData) {
        this.lastDeviceData = lastDeviceData;
    }

    public byte[] getAltoken() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.altoken;
    }

    public void setAltoken(byte[] altoken) {
        this.altoken = altoken;
    }

    public byte[] getCookie() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cookie;
    }

    public void setCookie(byte[] cookie) {
        this.cookie = cookie;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f335753a46968428a92b1fca211b41b6", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f335753a46968428a92b1fca211b41b6", new Class[0], byte[].class);
        }
        // The push sequence is an int, a long, then three byte arrays, and unmarshall reads back
        // exactly this layout, so any change must be made on both sides together.
        setUri(196610);
        pushInt(this.resCode);
        pushInt64(this.uid);
        pushBytes(this.cookie);
        pushBytes(this.lastDeviceData);
        pushBytes(this.altoken);
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c9706368a605fd83357aa61e83bbac92", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c9706368a605fd83357aa61e83bbac92", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Pops begin only after the base class has been given the data, and they follow marshall's
        // order exactly: resCode, uid, cookie, lastDeviceData, altoken.
        super.unmarshall(data);
        this.resCode = popInt();
        this.uid = popInt64();
        this.cookie = popBytes();
        this.lastDeviceData = popBytes();
        this.altoken = popBytes();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f74db9eb3d02633c35c5313dc5930df0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f74db9eb3d02633c35c5313dc5930df0", new Class[0], String.class);
        }
        // The cookie value is printed under the label xsid, so search the output for that name
        // rather than for cookie.
        StringBuilder sb = new StringBuilder("PLoginByUidRes={");
        sb.append("resCode=").append(this.resCode);
        sb.append(", uid=").append(this.uid);
        sb.append(", xsid=").append(this.cookie);
        sb.append(", lastDeviceData=").append(this.lastDeviceData);
        sb.append(", altoken=").append(this.altoken);
        sb.append('}');
        return sb.toString();
    }
}
