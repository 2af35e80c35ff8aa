/*
 * Packet carrying a user id and device type under a fixed uri distinct from the other request
 * packets. marshall sets the uri, then pushes uid and deviceType; unmarshall hands the buffer to
 * the base class first and pops the fields back in the same order.
 */
package com.sankuai.xm.proto.uauth;

import com.sankuai.xm.protobase.ProtoPacket;

public class PUAuthLogoutReq extends ProtoPacket {
    public long uid;//授权用户Uid
    public short deviceType;//发起用户的设备类型

    public PUAuthLogoutReq() {
    }

    @Override
    public byte[] marshall() {
        setUri(6488069);
        pushInt64(uid);
        pushShort(deviceType);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buffer) {
        super.unmarshall(buffer);
        uid = popInt64();
        deviceType = popShort();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PUAuthLogoutReq{");
        sb.append("uid=").append(uid);
        sb.append(", deviceType=").append(deviceType);
        sb.append('}');
        return sb.toString();
    }
}
