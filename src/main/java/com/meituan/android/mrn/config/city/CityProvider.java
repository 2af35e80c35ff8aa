/*
 * Lets callers get the current and default city ids and look up a CityInfo by id; -1 marks an
 * unset id.
 */
package com.meituan.android.mrn.config.city;

public interface CityProvider {

    /**
     * 未设置城市ID
     */
    long INVALID_CITY_ID = -1L;

    /**
     * 获取当前城市ID
     */
    public long getCityId();

    /**
     * 获取城市信息
     */
    public CityInfo findCity(long cityId);

    /**
     * 获取默认城市ID
     */
    public long getDefaultCityId();
}
