/*
 * Packet carrying a visitor uid, an xsid string and a device type under a fixed uri. marshall sets
 * the uri and pushes uid, xsid, deviceType; unmarshall lets the base class read the buffer first,
 * then pops them back in that same order, long, string and short.
 */
package com.sankuai.xm.proto.uauth;

import com.sankuai.xm.protobase.ProtoPacket;

public class PUAuthVisitorReq extends ProtoPacket {
    public long uid;//游客 uid
    public String xsid;//xsid
    public short deviceType;//发起用户的设备类型

    public PUAuthVisitorReq() {
    }

    @Override
    public byte[] marshall() {
        setUri(6488072);
        pushInt64(uid);
        pushString16(xsid);
        pushShort(deviceType);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buffer) {
        super.unmarshall(buffer);
        uid = popInt64();
        xsid = popString16();
        deviceType = popShort();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PUAuthVisitorReq{");
        sb.append("uid=").append(uid);
        sb.append(", xsid=").append(xsid);
        sb.append(", deviceType=").append(deviceType);
        sb.append('}');
        return sb.toString();
    }
}
