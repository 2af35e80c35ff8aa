/*
 * Holds one shared string key, "city", as a constant so every caller uses the same spelling of
 * that key.
 */
package com.sankuai.meituan.retail.domain;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CityKeys {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String CITY_KEY = "city";

    static {
        Paladin.record(-1046414860175177647L);
    }
}
