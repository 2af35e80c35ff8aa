/*
 * Builds and reads the packet that asks the server to close a user's connections on other devices,
 * carrying a uid, a device type and a close-devices value. marshall sets the packet URI to 196716
 * and pushes the three fields, and unmarshall pops them back in the same order, so the two methods
 * must be changed together. Each method first asks PatchProxy whether a replacement is registered
 * for it and, when one is, dispatches there and skips its own body.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * 注销其它设备的连接
 */
public class PCloseOtherClients extends ProtoPacket {
    /**
     * Static hook passed to every PatchProxy.isSupport call in this class; while isSupport reports
     * no replacement, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These three fields are the whole packet body, sent in declaration order: uid as a long, then
     * deviceType and closeDevices as shorts.
     */
    private long uid;
    private short deviceType;
    private short closeDevices;

    public PCloseOtherClients() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "576aea428201cb6ec0977c05bd839641", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "576aea428201cb6ec0977c05bd839641", new Class[0], void.class);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19aea5d4b6e10047dbdcb4a619d8e6e3", 6917529027641081856L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19aea5d4b6e10047dbdcb4a619d8e6e3", new Class[0], byte[].class);
        }

        // The URI is set before any field is pushed; the matching ack packet uses 196717, one
        // higher than this request.
        setUri(196716);
        pushInt64(uid);
        pushShort(deviceType);
        pushShort(closeDevices);
        // super.marshall() turns the URI and the pushed values into the returned byte array.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e3f2dd17f61529d0fcf82eb1b56197de", 6917529027641081856L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e3f2dd17f61529d0fcf82eb1b56197de", new Class[]{byte[].class}, void.class);
            return;
        }

        // The base class takes the data first, and the pops then read uid, deviceType and
        // closeDevices in exactly the order marshall pushed them; reordering either side makes
        // each value come from the wrong position.
        super.unmarshall(data);
        uid = popInt64();
        deviceType = popShort();
        closeDevices = popShort();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a0ab916670cae9ea0084609a7aa85d1", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a0ab916670cae9ea0084609a7aa85d1", new Class[0], String.class);
        }

        StringBuilder sb = new StringBuilder("PDisconnect={");
        sb.append("uid=").append(uid);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", closeDevices=").append(closeDevices);
        sb.append('}');
        return sb.toString();
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "06ca6dbc41d157a2f7f51db091ce370a", 6917529027641081856L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "06ca6dbc41d157a2f7f51db091ce370a", new Class[]{long.class}, void.class);
            return;
        }

        this.uid = uid;
    }

    public short getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(short deviceType) {
        this.deviceType = deviceType;
    }

    public short getCloseDevices() {
        Exist.b(Exist.a() ? 1 : 0);
        return closeDevices;
    }

    public void setCloseDevices(short closeDevices) {
        this.closeDevices = closeDevices;
    }
}
