/*
 * Builds and parses the leave-chat-room request with the same three fields as PEnterChatRoom: uid,
 * deviceType and chat room id crId. marshall sets URI 196627 and writes the fields in declaration
 * order, and unmarshall reads them back in that order after ProtoPacket takes the data. Because
 * the layouts match, the URI literal is the only thing that separates this packet from the enter
 * request. The constructor, setUid, setCrId, marshall, unmarshall and toString ask PatchProxy
 * first.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * 离开聊天室请求
 */
public class PLeaveChatRoom extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long uid;
    private short deviceType;
    /**
     * Chat room id being left, as a long written after uid and deviceType.
     */
    private long crId;

    public PLeaveChatRoom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c98fab1b134e3753c256d5eb63ff75c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c98fab1b134e3753c256d5eb63ff75c1", new Class[0], Void.TYPE);
        }
    }

    public long getCrId() {
        return this.crId;
    }

    public void setCrId(long crId) {
        // The assignment runs only in the else branch, so a call that PatchProxy redirects does
        // not change crId here.
        if (PatchProxy.isSupport(new Object[]{new Long(crId)}, this, changeQuickRedirect, false, "955be53f73e5bd1372c49f3f0c9c92c2", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(crId)}, this, changeQuickRedirect, false, "955be53f73e5bd1372c49f3f0c9c92c2", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.crId = crId;
        }
    }

    public short getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(short deviceType) {
        this.deviceType = deviceType;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        // Same pattern as setCrId: uid is set only when PatchProxy does not take the call.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "486c929f1f8e661b1b264b7ab066195d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "486c929f1f8e661b1b264b7ab066195d", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2df2c6a3a71ec81379cb576cb3fd48c3", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2df2c6a3a71ec81379cb576cb3fd48c3", new Class[0], byte[].class);
        }
        // A decimal literal one above the 196626 used by PEnterChatRoom. No constant in LoginUris
        // equals it.
        setUri(196627);
        // Pushes long uid, short deviceType, then long crId. For example, uid 7, deviceType 2 and
        // crId 900 go out as 7, 2, 900, and unmarshall must read them in exactly that order.
        pushInt64(this.uid);
        pushShort(this.deviceType);
        pushInt64(this.crId);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "72f057c0b82f7bae9d02d72de99db1e0", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "72f057c0b82f7bae9d02d72de99db1e0", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class is given the data before the three pops, which mirror the pushes in
        // marshall.
        super.unmarshall(data);
        this.uid = popInt64();
        this.deviceType = popShort();
        this.crId = popInt64();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d7ab8a0d2d8fc0313a63e164da3f8b1", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d7ab8a0d2d8fc0313a63e164da3f8b1", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PLeaveChatRoom{");
        sb.append(", uid=").append(uid);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", crId=").append(crId);
        sb.append('}');
        return sb.toString();
    }
}
