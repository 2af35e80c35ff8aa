/*
 * Login request packet carrying username, password, device type, a token, the OS code, current
 * device description and device UUID. marshall sets its fixed uri and pushes the fields;
 * unmarshall lets the base class consume the buffer first, then pops them back.
 */
package com.sankuai.xm.proto.uauth;

import com.sankuai.xm.protobase.ProtoPacket;

public class PUAuthUserPassReq extends ProtoPacket {
    public String username;//授权用户名
    public String password;//授权用户密码
    public short deviceType;//发起用户的设备类型
    public String token;
    public short os;//发起用户的操作系统
    public String currDeviceData;//当前设备的描述信息
    public String uuid;//登录设备UUID

    public PUAuthUserPassReq() {
    }

    @Override
    public byte[] marshall() {
        // Strings and shorts are interleaved as username, password, deviceType, token, os,
        // currDeviceData, uuid; unmarshall pops in exactly this sequence, so reordering either
        // side misreads every later field.
        setUri(6488065);
        pushString16(username);
        pushString16(password);
        pushShort(deviceType);
        pushString16(token);
        pushShort(os);
        pushString16(currDeviceData);
        pushString16(uuid);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buffer) {
        super.unmarshall(buffer);
        username = popString16();
        password = popString16();
        deviceType = popShort();
        token = popString16();
        os = popShort();
        currDeviceData = popString16();
        uuid = popString16();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PUAuthUserPassReq{");
        sb.append("username=").append(username);
        // 不输出明文密码
        sb.append(", password=").append(password == null ? null : "***");
        sb.append(", deviceType=").append(deviceType);
        sb.append(", token=").append(token);
        sb.append(", os=").append(os);
        sb.append(", currDeviceData=").append(currDeviceData);
        sb.append(", uuid=").append(uuid);
        sb.append('}');
        return sb.toString();
    }
}
