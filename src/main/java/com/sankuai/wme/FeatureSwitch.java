package com.sankuai.wme;

import com.sankuai.wme.sp.SpManager;

/**
 * Switch for the split PoiInfo path (PoiInfo and QR code as separate requests instead of the one
 * aggregation request). Stored like the other switches in SpManager; off until set to 1.
 */
public final class FeatureSwitch {
    public static final String SWITCH_KEY = "feature_switch_poi_info_split";
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;

    private FeatureSwitch() {
    }

    public static boolean isEnabled() {
        return SpManager.getInstance().getLong(SWITCH_KEY, 0L) == SWITCH_ON;
    }

    public static void setSwitch(long value) {
        SpManager.getInstance().putLong(SWITCH_KEY, value);
    }
}
