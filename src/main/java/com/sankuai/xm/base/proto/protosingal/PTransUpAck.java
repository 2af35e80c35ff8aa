/*
 * Decodes an acknowledgement packet: ProtoPacketV2 parses the data first, then one int is read as
 * resCode.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PTransUpAck extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7453185047641623965L);
    }

    public int resCode = 0;

    public int getResCode() {
        return resCode;
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // Read only after super.unmarshall has consumed the data, so resCode keeps its default 0
        // until unmarshall runs.
        resCode = popInt();
    }
}
