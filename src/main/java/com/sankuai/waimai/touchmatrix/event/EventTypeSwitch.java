/*
 * Persists a long bitmask of enabled event types and checks bits against it.
 */
package com.sankuai.waimai.touchmatrix.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.sankuai.waimai.touchmatrix.utils.CompatMRNScene;

/**
 * Desc：方便打开和关闭事件类型
 */
public final class EventTypeSwitch {

    static {
        Paladin.record(-2708759351113771733L);
    }

    public static void saveEventType(long status) {
        CompatMRNScene.putLong(ContextHolder.getContext(), "event_type_switch", status);
    }

    public static boolean isEventTypeEnabled(int enable) {
        // With nothing saved, the default -1L has every bit set, so any nonzero mask counts as
        // enabled. For example, a saved 5 (binary 101) enables 4 but not 2, and a mask of 0 is
        // never enabled.
        return (CompatMRNScene.getLong(ContextHolder.getContext(), "event_type_switch", -1L) & enable) != 0L;
    }
}
