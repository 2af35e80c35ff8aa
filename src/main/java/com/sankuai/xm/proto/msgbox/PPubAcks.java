/*
 * Acknowledgement packet listing the message ids one user acknowledges, together with a device
 * type, a server id and a direction byte. marshall tags it with its own URI, pushes the fields and
 * returns the base class's bytes. unmarshall lets the base class read first and then pops the same
 * fields in the same order. As in the other packets of this package, most methods consult
 * PatchProxy before running their own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PPubAcks extends ProtoPacket {

    /**
     * Shared by every PatchProxy check in this class; a method whose call is dispatched to a patch
     * returns or skips before it touches any field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte deviceType;
    private long uid; // 用户id
    private long[] msgIds;  // 消息id列表
    private int svid;  // Server id
    private byte direction;  // 消息方向

    public PPubAcks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db1a17d088dcac6660a33e06645dbf5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db1a17d088dcac6660a33e06645dbf5c", new Class[0], Void.TYPE);
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "1241c9611a922f960287f8b7bf777746", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "1241c9611a922f960287f8b7bf777746", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    /**
     * Returns the array itself, so a caller's later edits show up in marshall and toString output.
     * setMsgIds likewise keeps the caller's array rather than a copy.
     */
    public long[] getMsgIds() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgIds;
    }

    public void setMsgIds(long[] msgIds) {
        this.msgIds = msgIds;
    }

    public int getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return svid;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public byte getDirection() {
        Exist.b(Exist.a() ? 1 : 0);
        return direction;
    }

    public void setDirection(byte direction) {
        this.direction = direction;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff9807ace5a386105772468366db70c7", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff9807ace5a386105772468366db70c7", new Class[0], byte[].class);
        }
        setUri(13238297);
        // Wire order is deviceType, uid, msgIds, svid, direction. The id list goes through
        // pushInt64Array as a single array field rather than as separate longs, and unmarshall
        // reads it back with popInt64Array at the same position.
        pushByte(deviceType);
        pushInt64(uid);
        pushInt64Array(msgIds);
        pushInt(svid);
        pushByte(direction);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] params) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "2c009e27c6715d95d51440d83ca6284c", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "2c009e27c6715d95d51440d83ca6284c", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // Fields are popped strictly in marshall's order; reading svid before msgIds, for
            // example, would take array bytes as the int.
            super.unmarshall(params);
            deviceType = popByte();
            uid = popInt64();
            msgIds = popInt64Array();
            svid = popInt();
            direction = popByte();
        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9cc975d532c12bf0188bc2505157ef4", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9cc975d532c12bf0188bc2505157ef4", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PPubAcks{");
        sb.append("deviceType=").append(deviceType);
        sb.append(", uid=").append(uid);
        // Ids render as [5, 6], or as null when no list was set, giving for example
        // PPubAcks{deviceType=1, uid=10, msgIds=[5, 6], svid=3, direction=0}.
        sb.append(", msgIds=").append(Arrays.toString(msgIds));
        sb.append(", svid=").append(svid);
        sb.append(", direction=").append(direction);
        sb.append('}');
        return sb.toString();
    }
}
