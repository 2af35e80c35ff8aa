/*
 * Reply packet to the user/password login, carrying a result code, username, uid, xsid, device
 * type, previous device description and alToken. marshall sets its own fixed uri and pushes the
 * fields; unmarshall lets the base class read the buffer first, then pops them.
 */
package com.sankuai.xm.proto.uauth;

import com.sankuai.xm.protobase.ProtoPacket;

public class PUAuthUserPassRes extends ProtoPacket {
    public int rescode;
    public String username;//授权用户名
    public long uid;//授权用户
    public String xsid;//xsid
    public short deviceType;//发起用户的设备类型
    public String preDeviceData;//之前设备的描述信息
    public String alToken;

    public PUAuthUserPassRes() {
    }

    @Override
    public byte[] marshall() {
        // Write order is rescode, username, uid, xsid, deviceType, preDeviceData, alToken, mixing
        // int, string, long and short fields; unmarshall pops the same types in the same sequence,
        // so the two must change together.
        setUri(6488066);
        pushInt(rescode);
        pushString16(username);
        pushInt64(uid);
        pushString16(xsid);
        pushShort(deviceType);
        pushString16(preDeviceData);
        pushString16(alToken);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buffer) {
        super.unmarshall(buffer);
        rescode = popInt();
        username = popString16();
        uid = popInt64();
        xsid = popString16();
        deviceType = popShort();
        preDeviceData = popString16();
        alToken = popString16();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PUAuthUserPassRes{");
        sb.append("rescode=").append(rescode);
        sb.append(", username=").append(username);
        sb.append(", uid=").append(uid);
        sb.append(", xsid=").append(xsid);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", preDeviceData=").append(preDeviceData);
        sb.append(", alToken=").append(alToken);
        sb.append('}');
        return sb.toString();
    }
}
