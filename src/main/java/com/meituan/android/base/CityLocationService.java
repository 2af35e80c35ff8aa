// Stand-in for com.meituan.android.base.CityLocationService: the platform's city service, with the members callers here use (not the original).
package com.meituan.android.base;

/**
 * Current (selected) city and located city. Ids are -1 when unknown.
 */
public interface CityLocationService {

    long getCityId();

    String getCityName();

    long getLocatedCityId();

    long getUpdateTime();
}
