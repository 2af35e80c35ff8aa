/*
 * Packet carrying a user id and device type under its own fixed uri. marshall sets the uri before
 * pushing uid then deviceType, and unmarshall lets the base class read the buffer first, then pops
 * the two fields in that same order, so any change to one side must be mirrored on the other.
 */
package com.sankuai.xm.proto.uauth;

import com.sankuai.xm.protobase.ProtoPacket;

public class PUAuthClearPushToken extends ProtoPacket {
    public long uid;//授权用户Uid
    public short deviceType;//发起用户的设备类型

    public PUAuthClearPushToken() {
    }

    @Override
    public byte[] marshall() {
        setUri(6488071);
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
        final StringBuilder sb = new StringBuilder("PUAuthClearPushToken{");
        sb.append("uid='").append(uid).append('\'');
        sb.append(", deviceType=").append(deviceType);
        sb.append('}');
        return sb.toString();
    }
}
