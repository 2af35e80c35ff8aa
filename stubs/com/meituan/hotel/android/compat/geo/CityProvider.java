// Stand-in for com.meituan.hotel.android.compat.geo.CityProvider: host supplier of located/selected city (not the original).
package com.meituan.hotel.android.compat.geo;

import com.meituan.hotel.android.compat.bean.City;

public interface CityProvider {
    long getLocationCityID();

    long getSelectedCityID();

    City getCity(long cityId);
}
