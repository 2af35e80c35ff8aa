/*
 * Builds and parses the enter-chat-room request: a uid, a device type and a chat room id crId.
 * marshall sets URI 196626 and writes uid, deviceType and crId in that order, and unmarshall reads
 * the same three in the same order after ProtoPacket takes the data. The field layout matches
 * PLeaveChatRoom, so on the wire only the URI tells the two apart. The constructor, setUid,
 * setCrId, marshall, unmarshall and toString let PatchProxy take the call first.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * 进入聊天室请求
 */
public class PEnterChatRoom extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long uid;
    private short deviceType;
    /**
     * Chat room id as a long, pushed last after uid and deviceType.
     */
    private long crId;

    public PEnterChatRoom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d49b5fda2a4dd81398873767f8de1c4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d49b5fda2a4dd81398873767f8de1c4", new Class[0], Void.TYPE);
        }
    }

    public long getCrId() {
        return this.crId;
    }

    public void setCrId(long crId) {
        // crId is stored only when PatchProxy does not redirect, because the assignment sits in
        // the else branch.
        if (PatchProxy.isSupport(new Object[]{new Long(crId)}, this, changeQuickRedirect, false, "32aa9b2de9a7ce128499b124c47c77a0", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(crId)}, this, changeQuickRedirect, false, "32aa9b2de9a7ce128499b124c47c77a0", new Class[]{Long.TYPE}, Void.TYPE);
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
        // Same gating as setCrId: a redirected call skips the assignment to uid.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "a6578166c58e43b0896ad25d86449b39", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "a6578166c58e43b0896ad25d86449b39", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ce080db888c3abf899bd2c01b2c9178", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ce080db888c3abf899bd2c01b2c9178", new Class[0], byte[].class);
        }
        // The URI is the decimal literal 196626 rather than a LoginUris constant, and none of the
        // LoginUris constants has that value. PLeaveChatRoom uses 196627, the next number.
        setUri(196626);
        // The order is long, short, long, and the pops in unmarshall must match it. For example,
        // uid 7, deviceType 1 and crId 900 are pushed and then popped as 7, 1, 900.
        pushInt64(this.uid);
        pushShort(this.deviceType);
        pushInt64(this.crId);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "231f719c9336cf1cbd65c9b3da817072", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "231f719c9336cf1cbd65c9b3da817072", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class reads the data first, then the three fields are popped in the order
        // marshall pushed them.
        super.unmarshall(data);
        this.uid = popInt64();
        this.deviceType = popShort();
        this.crId = popInt64();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccf4a249fd80354c81329136042707d7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccf4a249fd80354c81329136042707d7", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PEnterChatRoom{");
        sb.append(", uid=").append(uid);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", crId=").append(crId);
        sb.append('}');
        return sb.toString();
    }
}
