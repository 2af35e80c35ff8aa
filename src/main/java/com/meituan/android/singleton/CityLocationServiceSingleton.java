package com.meituan.android.singleton;

import com.meituan.android.base.CityLocationService;

/**
 * Holds the app's CityLocationService. Null until one is set; callers then fall back to "no city".
 */
public final class CityLocationServiceSingleton {

    public static volatile CityLocationService instance;

    public static CityLocationService getInstance() {
        return instance;
    }

    public static void setInstance(CityLocationService service) {
        instance = service;
    }
}
