/*
 * Carries a client's details in a fixed binary layout: a count, a uid, a device type, the network
 * provider of the client IP, the client IP string and a login type. marshall sets URI 0x00020011
 * and pushes the six fields. unmarshall has ProtoPacket parse the bytes and pops the fields back
 * in the same order, so adding or reordering a field means changing both methods together. The
 * accessors only read and write the private fields, except setUid, which, like the constructor,
 * marshall, unmarshall and toString, can be redirected through PatchProxy.
 */
package com.sankuai.xm.proto.dxlvs;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLvsIntern extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int count;
    private long uid;
    private short deviceType;
    // clientIp 对应的运营商类型
    private int provider;
    /**
     * Null until setClientIp or unmarshall assigns it.
     */
    private String clientIp;
    private short loginType;

    public PLvsIntern() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "441b9f7f2dbb44eb6aa8956366f3f28b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "441b9f7f2dbb44eb6aa8956366f3f28b", new Class[0], Void.TYPE);
        }
    }

    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    /**
     * setUid is the only setter here with a PatchProxy check. When a redirect applies, this method
     * leaves the uid field untouched.
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "c312284596afa8d8d8c510d8428de57c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "c312284596afa8d8d8c510d8428de57c", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public short getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(short deviceType) {
        this.deviceType = deviceType;
    }

    public int getProvider() {
        Exist.b(Exist.a() ? 1 : 0);
        return provider;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public String getClientIp() {
        Exist.b(Exist.a() ? 1 : 0);
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public short getLoginType() {
        Exist.b(Exist.a() ? 1 : 0);
        return loginType;
    }

    public void setLoginType(short type) {
        this.loginType = type;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2499ffe1c95455a6faf363b7d35e173", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2499ffe1c95455a6faf363b7d35e173", new Class[0], byte[].class);
        }
        // The pushes below make up the whole body layout: int count, 64-bit uid, short deviceType,
        // int provider, string clientIp and short loginType.
        setUri(0x00020011);
        pushInt(count);
        // uid is the only 64-bit field, so pushInt64 here must stay paired with popInt64 in
        // unmarshall.
        pushInt64(uid);
        pushShort(deviceType);
        pushInt(provider);
        pushString16(clientIp);
        pushShort(loginType);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] src) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{src}, this, changeQuickRedirect, false, "b34a8f1990fc398656f63459a6cd8750", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{src}, this, changeQuickRedirect, false, "b34a8f1990fc398656f63459a6cd8750", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // Base parsing comes first. The pops then consume the body in marshall's order, and a
            // mismatch at any step would shift every later field.
            super.unmarshall(src);
            count = popInt();
            uid = popInt64();
            deviceType = popShort();
            provider = popInt();
            clientIp = popString16();
            loginType = popShort();
        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f94ddb020aca767ea4a5836ba0d4bea", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f94ddb020aca767ea4a5836ba0d4bea", new Class[0], String.class);
        }
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("PLvsIntern={");
        strBuilder.append("count=").append(count);
        strBuilder.append(", uid=").append(uid);
        strBuilder.append(", deviceType=").append(deviceType);
        strBuilder.append(", provider=").append(provider);
        // A clientIp that was never set is appended as the text "null".
        strBuilder.append(", clientIp=").append(clientIp);
        strBuilder.append(", loginType=").append(loginType);
        strBuilder.append("}");
        return strBuilder.toString();
    }
}
