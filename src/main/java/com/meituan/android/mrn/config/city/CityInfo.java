/*
 * Holds a city's numeric id and name in public mutable fields; the static block only records a
 * Paladin value.
 */
package com.meituan.android.mrn.config.city;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 城市信息
 */
public final class CityInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long cityId;
    public String cityName;

    static {
        Paladin.record(-7263591264343608435L);
    }
}
