package com.sankuai.android.share.bean;

/**
 * What a server update of the share data may replace, as bits of UpdateItemConfig.updateInfo:
 * IMAGE the poster image, TRACE the trace link. The bit values are not in the sources; 1 and 2
 * are chosen here.
 */
public enum UpdateInfoBean {
    IMAGE(1),
    TRACE(2);

    private final int mask;

    UpdateInfoBean(int mask) {
        this.mask = mask;
    }

    /** Whether updateInfo has this item's bit set. */
    public boolean enableUpdate(int updateInfo) {
        return (updateInfo & mask) != 0;
    }
}
