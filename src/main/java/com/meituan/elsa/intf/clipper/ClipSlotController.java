/*
 * Manages named slots for clip editing: it stores the slot list, looks up a slot's index by name,
 * and takes the init config and the current clip item. clear resets the slots.
 */
package com.meituan.elsa.intf.clipper;

import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.clipper.SlotInfo;
import com.meituan.elsa.bean.config.ElsaInitConfig;

import java.util.List;

public interface ClipSlotController {
    int findSlotIndex(String slotName);

    void setSlots(List<SlotInfo> slots);

    void setConfig(ElsaInitConfig config);

    void setClipInfo(ElsaClipperItem clipInfo);

    List<SlotInfo> getSlots();

    void clear();

    String getSlotId();
}
