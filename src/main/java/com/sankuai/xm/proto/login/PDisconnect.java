/*
 * Encodes and decodes a one-user disconnect packet under URI_LOGIN_DISCONNECT, holding a uid and a
 * device type. marshall sets the URI and writes uid then deviceType, and unmarshall reads them
 * back in that same order, so the two methods must change together. The constructor, setUid,
 * marshall, unmarshall and toString each check PatchProxy first, and it can take over the call so
 * the body is skipped.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * 断开踢用户下线
 */
public class PDisconnect extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * User id as a long, pushed first. It is 0 until set or decoded.
     */
    private long uid;
    /**
     * Device type as a short, pushed after uid.
     */
    private short deviceType;

    public PDisconnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75f857ceed34a528adb07cdb57256ed4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75f857ceed34a528adb07cdb57256ed4", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        // The field is assigned only on the else branch, so when PatchProxy redirects the call,
        // uid is left as it was unless the dispatched code sets it. setDeviceType has no such
        // gate.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "e1d93d9cd47c53563d13bf08a9fa3146", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "e1d93d9cd47c53563d13bf08a9fa3146", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public short getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(short deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97cce663ee760827a044ba98c199b67f", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97cce663ee760827a044ba98c199b67f", new Class[0], byte[].class);
        }
        // For example, uid 42 and deviceType 1 are pushed as 42 then 1, and unmarshall pops 42
        // into uid and 1 into deviceType. Reordering either side would put each value into the
        // wrong field.
        setUri(LoginUris.URI_LOGIN_DISCONNECT);
        pushInt64(this.uid);
        pushShort(this.deviceType);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e9b786b21e79c68f451c418ebcb3ff85", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e9b786b21e79c68f451c418ebcb3ff85", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // ProtoPacket consumes the data before the pops below read uid and deviceType in push
        // order.
        super.unmarshall(data);
        this.uid = popInt64();
        this.deviceType = popShort();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf548c26fbe49309ee81a90ef20d8df4", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf548c26fbe49309ee81a90ef20d8df4", new Class[0], String.class);
        }
        // With uid 42 and deviceType 1, this gives PDisconnect={uid=42, deviceType=1}.
        final StringBuilder sb = new StringBuilder("PDisconnect={");
        sb.append("uid=").append(uid);
        sb.append(", deviceType=").append(deviceType);
        sb.append('}');
        return sb.toString();
    }
}
