package com.sankuai.wme;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.model.dao.City;

/**
 * 城市信息Provider
 */

public final class CityInfoProvider implements com.meituan.msc.extern.e {
    /**
     * Fetched once when the class loads and shared by every instance.
     */
    public static com.sankuai.meituan.city.a cityManager;

    static {
        Paladin.record(-897905327803808873L);
        cityManager = com.meituan.android.singleton.g.a();
    }

    @Override
    public final long a() {
        return CityInfoProvider.cityManager.g();
    }

    @Override
    public final long c() {
        return CityInfoProvider.cityManager.i();
    }

    @Override
    public final String d() {
        com.sankuai.meituan.city.a instance = CityInfoProvider.cityManager;
        // Looks up the city by the same id that c() returns. An empty string is returned when no
        // city is found.
        City city = instance.a(instance.i());

        return city != null ? city.name : "";
    }

    @Override
    public final String b() {
        return CityInfoProvider.cityManager.c();
    }
}
