/*
 * Serializes a request built on the base ProtoPacket rather than the V2 packet class, carrying a
 * count plus user, device and network details. marshall pushes them in an order that differs from
 * the field declarations: region, declared beside clientIp, goes last after supportCr.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.protobase.ProtoPacket;

public class PLvsReq extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-368685369732832590L);
    }

    public PLvsReq() {
    }

    public int count = 0;
    public long uid = 0;
    public short deviceType = 0;
    public int provider = 0;
    public String clientIp = "";
    public String region = "";
    public short loginType; //登录方式
    public short os; //当前设备os
    public String osVersion;//当前设备系统版本
    public String deviceModel;//当前设备机型
    public boolean supportCr;


    @Override
    public byte[] marshall() {
        setUri(131093);
        pushInt(count);
        pushInt64(uid);
        pushShort(deviceType);
        pushInt(provider);
        pushString16(clientIp);
        pushShort(loginType);
        pushShort(os);
        pushString16(osVersion);
        pushString16(deviceModel);
        pushBool(supportCr);
        pushString16(region);
        return super.marshall();
    }
}
