/*
 * Exposes three new-store flags filled from SpHelper in the static initialiser, each false when
 * its key is absent. The fields are public and non-final, so any later assignment replaces the
 * stored value.
 */
package com.sankuai.wme.utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.sp.SpHelper;

/**
 * 新门店相关开关，类加载时读取一次
 */
public final class NewPoiConfig {

    public static boolean newPoiInfo = false;
    public static boolean newPoiHard = false;
    public static boolean newPoiSoft = false;

    static {
        Paladin.record(7790578992732887020L);
        newPoiInfo = SpHelper.getInstance().getBoolean("new_poi_info", false);
        newPoiHard = SpHelper.getInstance().getBoolean("new_poi_hard", false);
        newPoiSoft = SpHelper.getInstance().getBoolean("new_poi_soft", false);
    }
}
