/*
 * Holds a read-state sync packet made of a receiver uid, a device-type byte and a list of
 * byte-array items, and converts it to and from bytes with the push and pop helpers of
 * ProtoPacket. marshall sets the packet uri, pushes the fields in the order uid, deviceType,
 * items, then lets super.marshall build the output. unmarshall lets the parent parse the data
 * first, then pops the fields in that same order. Several methods first ask PatchProxy whether a
 * replacement is registered and, if so, run it instead of their own body.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PIMSyncRead extends ProtoPacket {
    /**
     * Static and shared by all instances; every PatchProxy check in this class passes it to decide
     * whether to redirect the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //消息接受者
    private long uid;
    //设备类型
    private byte deviceType;
    //同步已读消息列表
    private byte[][] syncReadItems;

    /**
     * Apart from an optional patch dispatch, the body does nothing, so the fields stay 0, 0 and
     * null until they are set or unmarshalled.
     */
    public PIMSyncRead() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c45826d5a0f6a044efb08f1ed6423ef8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c45826d5a0f6a044efb08f1ed6423ef8", new Class[0], Void.TYPE);
        }
    }

    /**
     * 获取消息接受者
     *
     * @return uid uid
     */
    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    /**
     * 设置消息接受者
     *
     * @param uid uid
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch is supported, the uid is handed to it boxed, and this branch leaves the
        // field untouched.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "cdcf0a325597b5064dfe7249cfd21152", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "cdcf0a325597b5064dfe7249cfd21152", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    /**
     * 获取设备类型
     *
     * @return deviceType 设备类型
     */
    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    /**
     * 设置设备类型
     *
     * @param deviceType 设备类型
     */
    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 获取同步已读消息列表
     *
     * @return syncReadItems 同步已读消息列表
     */
    public byte[][] getSyncReadItems() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the stored array reference rather than a copy, so a caller's edits change what
        // marshall later sends.
        return syncReadItems;
    }

    /**
     * 设置同步已读消息列表
     *
     * @param syncReadItems 同步已读消息列表
     */
    public void setSyncReadItems(byte[][] syncReadItems) {
        // Stores the reference as given; marshall passes it unchanged to pushBytesArray.
        this.syncReadItems = syncReadItems;
    }


    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2da744992707bafa91566c8e49ad23e2", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2da744992707bafa91566c8e49ad23e2", new Class[0], byte[].class);
        }
        // The uri is set again on every marshall call, before any body field is pushed.
        this.setUri(26279960);
        // The push order must mirror the pop order in unmarshall: uid as 64 bits, then one byte,
        // then the item arrays. Reordering either side would misread every later field.
        this.pushInt64(uid);
        this.pushByte(deviceType);
        this.pushBytesArray(syncReadItems);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a21b966ff5012a015aa1e9c13c93063c", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a21b966ff5012a015aa1e9c13c93063c", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // The parent must consume the data first so that the pops below read the body in the
            // order marshall pushed it.
            super.unmarshall(data);
            this.uid = this.popInt64();
            this.deviceType = this.popByte();
            this.syncReadItems = this.popBytesArray();

        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a1bfe0b55d42f803833c878c22a4631", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a1bfe0b55d42f803833c878c22a4631", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PIMSyncRead{");
        sb.append("uid=").append(uid);
        sb.append(", deviceType=").append(deviceType);
        // Arrays.toString prints each inner byte[] by identity, such as [B@1b6d3586, not its
        // contents, and prints null when no items are set.
        sb.append(", syncReadItems=").append(Arrays.toString(syncReadItems));
        sb.append('}');
        return sb.toString();
    }

}
