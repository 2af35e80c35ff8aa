// Stand-in for MRN's CiProvider (com.meituan.android.mrn.config, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.config;

import android.content.Context;

import com.meituan.android.mrn.engine.MRNLauncher;
import com.meituan.android.mrn.engine.MRNLauncherFactory;
import com.meituan.hotel.android.compat.geo.CityProvider;

/**
 * The city id (ci) MRN sends with update checks: the host's selected city, else its located
 * city; 0 when the host gave no city source.
 */
public class CiProvider {
    private static final CiProvider INSTANCE = new CiProvider();

    public static CiProvider getInstance(Context context) {
        return INSTANCE;
    }

    public long getCi() {
        MRNLauncher launcher = MRNLauncherFactory.getLauncher();
        CityProvider city = launcher != null ? launcher.getCityProvider() : null;
        if (city == null) {
            return 0;
        }
        long selected = city.getSelectedCityID();
        return selected > 0 ? selected : city.getLocationCityID();
    }
}
