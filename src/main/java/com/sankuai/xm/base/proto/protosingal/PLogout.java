/*
 * Serializes a logout request: after setting the URI it pushes uid and traceId as 64-bit values,
 * then the swimlane string.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PLogout extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long uid = 0;
    /**
     * traceId and swimlane have no initializer, so 0 and null go out unless set.
     */
    public long traceId;
    public String swimlane;

    static {
        Paladin.record(2596564160697404194L);
    }

    public PLogout() {
    }

    @Override
    public byte[] marshall() {
        setUri(196724);
        pushInt64(uid);
        pushInt64(traceId);
        pushString16(swimlane);
        return super.marshall();
    }
}
