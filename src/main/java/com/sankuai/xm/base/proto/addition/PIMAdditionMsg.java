/*
 * Decodes an addition message after the parent's bytes by reading fields in a fixed order into the
 * inherited fields. Receivers come from the keys of a decoded map.
 */
package com.sankuai.xm.base.proto.addition;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.Set;

public class PIMAdditionMsg extends PAdditionMsg {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1629612851332826970L);
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        this.msgUuid = popString16();
        this.fromUid = popInt64();
        this.deviceType = popByte();
        this.mDeviceId = popString16();
        this.msgId = popInt64();
        this.channel = popShort();
        this.additionData = popString16();
        // Only the key set is kept and the values are dropped. The receivers' order follows the
        // map's key iteration. A null map leaves receivers untouched, so it stays null on a new
        // packet.
        Map uidMap = popMap((Long) 0L, (short) 0);
        if (uidMap != null) {
            this.receivers = new long[uidMap.size()];
            int i = 0;
            for (Long l : (Set<Long>) uidMap.keySet()) {
                int j = i + 1;
                this.receivers[i] = l.longValue();
                i = j;
            }
        }
        this.sts = popInt64();
        this.seqId = popInt();
        this.allowAddition = popBool();
    }
}
