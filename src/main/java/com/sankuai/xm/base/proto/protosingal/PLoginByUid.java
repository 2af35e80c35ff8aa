/*
 * Serializes a login request identified by a numeric uid and a cookie instead of credentials.
 * marshall sets the URI and pushes uid first, then os and sdkversion ahead of the cookie and
 * device strings, ending with multi-device support, traceId, swimlane and region.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PLoginByUid extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6651555051622012215L);
    }

    public PLoginByUid() {
    }

    public long uid = 0;
    public short os = 0;
    public int sdkversion = 0;
    public String cookie = null;
    public String deviceId = null;
    public String version = null;
    public short deviceType = 0;
    public String push_token = null;
    public String deviceData = null;
    public boolean supportMultiDevices = false;
    /**
     * No initializer: 0 is sent unless set, swimlane likewise stays null, while region starts
     * empty.
     */
    public long traceId;
    public String swimlane;
    public String region = "";

    @Override
    public byte[] marshall() {
        setUri(196719);
        pushInt64(uid);
        pushShort(os);
        pushInt(sdkversion);
        pushString16(cookie);
        pushString16(deviceId);
        pushString16(version);
        pushShort(deviceType);
        pushString16(push_token);
        pushString16(deviceData);
        pushBool(supportMultiDevices);
        pushInt64(traceId);
        pushString16(swimlane);
        pushString16(region);
        return super.marshall();
    }
}
