/*
 * Holds the name under which region info loader implementations are registered and looked up.
 */
package com.meituan.android.regioninfo.serviceinterface.model;

import com.meituan.android.paladin.Paladin;

public final class RegionInfoConstants {
    public static final String SERVICE_NAME = "base_region_info";

    static {
        Paladin.record(-1666883727132063389L);
    }
}
