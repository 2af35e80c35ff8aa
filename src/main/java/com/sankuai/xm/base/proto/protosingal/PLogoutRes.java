/*
 * Decodes a logout reply: a 64-bit uid followed by a 16-bit appid, read after the parent
 * unmarshall. Neither field has an initializer, so both stay 0 until unmarshall runs.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PLogoutRes extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long uid;
    public short appid;

    static {
        Paladin.record(-1131494420258920545L);
    }

    public PLogoutRes() {
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        uid = popInt64();
        appid = popShort();
    }
}
