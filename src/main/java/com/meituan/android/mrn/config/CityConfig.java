package com.meituan.android.mrn.config;

import android.content.Context;

import com.meituan.android.mrn.engine.MRNLauncher;
import com.meituan.android.mrn.engine.MRNLauncherFactory;
import com.meituan.hotel.android.compat.bean.City;
import com.meituan.hotel.android.compat.geo.CityProvider;

/**
 * The host's city source as MRN reads it (through the launcher's CityProvider, as CiProvider
 * does): 0 ids and a null city when the host gave no city source.
 */
public class CityConfig {
    private static final CityConfig INSTANCE = new CityConfig();

    public static CityConfig getInstance(Context context) {
        return INSTANCE;
    }

    private CityProvider getCityProvider() {
        MRNLauncher launcher = MRNLauncherFactory.getLauncher();
        return launcher != null ? launcher.getCityProvider() : null;
    }

    public long getLocationCityID() {
        CityProvider city = getCityProvider();
        return city != null ? city.getLocationCityID() : 0;
    }

    public long getSelectedCityID() {
        CityProvider city = getCityProvider();
        return city != null ? city.getSelectedCityID() : 0;
    }

    public City getCity(long cityId) {
        CityProvider city = getCityProvider();
        return city != null ? city.getCity(cityId) : null;
    }
}
