/*
 * Carries a batch of message ids for one uid, together with deviceType, direction, svid and
 * chatType values, encoded as a ProtoPacket under URI 13238286. marshall() pushes deviceType, uid,
 * the id array, direction, svid and chatType in that order. unmarshall() pops them in the same
 * order once the base class has taken the buffer. The layout differs from PKfAcks in two ways:
 * direction comes before svid, and chatType is added at the end. The constructor, setUid and the
 * three object methods first ask PatchProxy whether a patch should run instead.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/**
 * Fields start at Java defaults, so chatType is zero and msgIds is null until set or decoded.
 */
public class PMsgBatchAck extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte deviceType;
    private long uid;
    /**
     * The C-style brackets still make this a long[]; setMsgIds stores the caller's array and
     * getMsgIds returns it without copying.
     */
    private long msgIds[];
    /**
     * Fields are declared in wire order, with direction ahead of svid.
     */
    private byte direction;
    private int svid;
    private byte chatType;

    public PMsgBatchAck() {
        // A patched constructor may run, but the object is built either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8d2d9d11d81f3491b5f19ec420f795e",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f8d2d9d11d81f3491b5f19ec420f795e", new Class[0], void.class);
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
     * 获取 chatType 属性
     */
    public byte getChatType() {
        Exist.b(Exist.a() ? 1 : 0);
        return chatType;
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
                "761259c839d533f1cf6748f86906a782", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false,
                    "761259c839d533f1cf6748f86906a782", new Class[]{long.class}, void.class);
            return;
        }
        this.uid = uid;
    }

    /**
     * 设置 msgIds 属性
     */
    public void setMsgIds(long[] msgIds) {
        this.msgIds = msgIds;
    }

    /**
     * 设置 svid 属性
     */
    public void setSvid(int svid) {
        this.svid = svid;
    }

    /**
     * 设置 chatType 属性
     */
    public void setChatType(byte chatType) {
        this.chatType = chatType;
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1c900cc83f4f33afd3b1bbeb421ce10",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d1c900cc83f4f33afd3b1bbeb421ce10", new Class[0], byte[].class);
        }
        // The URI is set before any field is pushed.
        setUri(13238286);
        pushByte(deviceType);
        pushInt64(uid);
        pushInt64Array(msgIds);
        // direction goes before svid, and chatType comes last; unmarshall() pops in exactly this
        // order, so a change here must be made there too.
        pushByte(direction);
        pushInt(svid);
        pushByte(chatType);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] b) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched unmarshall() parses the buffer itself and leaves the fields to the patch.
        if (PatchProxy.isSupport(new Object[]{b}, this, changeQuickRedirect, false, "62ee99166c16fc8bba985ed8dcfa8928",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{b}, this, changeQuickRedirect, false,
                    "62ee99166c16fc8bba985ed8dcfa8928", new Class[]{byte[].class}, void.class);
            return;
        }
        // The base class takes the buffer first, and each pop then reads the next field in
        // marshall()'s order.
        super.unmarshall(b);
        this.deviceType = popByte();
        this.uid = popInt64();
        this.msgIds = popInt64Array();
        this.direction = popByte();
        this.svid = popInt();
        this.chatType = popByte();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched toString() supplies the whole string.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01f1d65a72b0ecc9b5b5656606d8c2a0",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "01f1d65a72b0ecc9b5b5656606d8c2a0", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PMsgBatchAck{");
        sb.append("deviceType=").append(deviceType);
        sb.append(", uid=").append(uid);
        // An id array {3, 4} prints as [3, 4], and an unset array prints as null.
        sb.append(", msgIds=").append(Arrays.toString(msgIds));
        sb.append(", direction=").append(direction);
        sb.append(", svid=").append(svid);
        sb.append(", chatType=").append(chatType);
        sb.append('}');
        return sb.toString();
    }
}
