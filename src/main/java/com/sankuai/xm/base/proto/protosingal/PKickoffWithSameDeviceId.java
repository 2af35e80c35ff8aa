/*
 * Receive-only packet with no marshall override: after the parent unmarshall it pops uid as 64
 * bits, then appId and deviceType as shorts, so the fields must be read in exactly that order.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

/**
 * 被踢掉原因为相同deviceId
 */

public class PKickoffWithSameDeviceId extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long uid = 0;
    public short appId = 0;
    public short deviceType = 0;

    static {
        Paladin.record(9168207635197592977L);
    }

    public PKickoffWithSameDeviceId() {
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        uid = popInt64();
        appId = popShort();
        deviceType = popShort();
    }
}
