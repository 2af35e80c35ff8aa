/*
 * Carries a list of message ids for one uid, together with deviceType, svid and direction values,
 * as a ProtoPacket under URI 13238327. marshall() pushes deviceType, uid, the id array, svid and
 * direction in that order. unmarshall() pops them in the same order once the base class has taken
 * the buffer. The constructor, setUid and the three object methods first ask PatchProxy whether a
 * patch should run instead; the other setters and the getters touch the fields directly.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/**
 * All fields start at Java defaults, so msgIds is null until setMsgIds or unmarshall() fills it.
 */
public class PKfAcks extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte deviceType;
    private long uid;
    /**
     * Held by reference: setMsgIds stores the caller's array and getMsgIds returns it, so editing
     * the array after setting changes what marshall() sends.
     */
    private long[] msgIds;
    private int svid;
    private byte direction;

    public PKfAcks() {
        // A patched constructor may run, but the object is built either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51ee92cddfe6a59722cb433fc3ca662c",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "51ee92cddfe6a59722cb433fc3ca662c", new Class[0], void.class);
        }
    }

    //----------------------------------------------------------------------------------------------
    //
    //        get
    //
    //----------------------------------------------------------------------------------------------

    /**
     * 获取 deviceType 属性
     */
    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    /**
     * 获取 uid 属性
     */
    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    /**
     * 获取 msgIds 属性
     */
    public long[] getMsgIds() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgIds;
    }

    /**
     * 获取 svid 属性
     */
    public int getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return svid;
    }

    /**
     * 获取 direction 属性
     */
    public byte getDirection() {
        Exist.b(Exist.a() ? 1 : 0);
        return direction;
    }

    //----------------------------------------------------------------------------------------------
    //
    //        set
    //
    //----------------------------------------------------------------------------------------------

    /**
     * 设置 deviceType 属性
     */
    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 设置 uid 属性
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch is found, it gets the boxed uid and the return skips the assignment, so uid
        // changes only if the patch sets it.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false,
                "dc124a5dc99ecaa64d6c0c3d88416084", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false,
                    "dc124a5dc99ecaa64d6c0c3d88416084", new Class[]{long.class}, void.class);
            return;
        }
        this.uid = uid;
    }

    /**
     * 设置 msgIds 属性
     */
    public void setMsgIds(long[] msgIds) {
        // No copy is made; the caller's array itself becomes the field.
        this.msgIds = msgIds;
    }

    /**
     * 设置 svid 属性
     */
    public void setSvid(int svid) {
        this.svid = svid;
    }

    /**
     * 设置 direction 属性
     */
    public void setDirection(byte direction) {
        this.direction = direction;
    }

    //----------------------------------------------------------------------------------------------
    //
    //        object
    //
    //----------------------------------------------------------------------------------------------

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched marshall() returns its own bytes, and none of the pushes below happen.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdff474ef93acdd971b2924a1823ed06",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "cdff474ef93acdd971b2924a1823ed06", new Class[0], byte[].class);
        }
        setUri(13238327);
        pushByte(deviceType);
        pushInt64(uid);
        // The whole id array is pushed as one value and read back by a single popInt64Array call
        // at the same position.
        pushInt64Array(msgIds);
        // Here svid is pushed before direction, while PMsgBatchAck pushes direction first, so
        // neither body can be read with the other class's pop order.
        pushInt(svid);
        pushByte(direction);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] b) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched unmarshall() parses the buffer itself and leaves the fields to the patch.
        if (PatchProxy.isSupport(new Object[]{b}, this, changeQuickRedirect, false, "07b5f9f8143993a40b98cf294f693eb4",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{b}, this, changeQuickRedirect, false,
                    "07b5f9f8143993a40b98cf294f693eb4", new Class[]{byte[].class}, void.class);
            return;
        }
        // The base class takes the buffer first, and the pops then follow marshall()'s order field
        // by field.
        super.unmarshall(b);
        this.deviceType = popByte();
        this.uid = popInt64();
        this.msgIds = popInt64Array();
        this.svid = popInt();
        this.direction = popByte();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f1a3618232b9c6bfb4f1049a4085c98",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5f1a3618232b9c6bfb4f1049a4085c98", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PKFAcks{");
        sb.append("deviceType=").append(deviceType);
        sb.append(", uid=").append(uid);
        // Arrays.toString shows the ids as a list, so ids {5, 7} print as [5, 7], and an unset
        // array prints as null.
        sb.append(", msgIds=").append(Arrays.toString(msgIds));
        sb.append(", svid=").append(svid);
        sb.append(", direction=").append(direction);
        sb.append('}');
        return sb.toString();
    }
}
