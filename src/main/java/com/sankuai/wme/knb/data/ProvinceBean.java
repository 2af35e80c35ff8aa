/*
 * Holds a province's name, id and pinyin together with its cities. CityBean and CountyBean carry
 * the same three fields for a city and a county, and @Keep is placed on each class.
 */
package com.sankuai.wme.knb.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

/**
 * 省份信息，以及省下所有的市。
 */
@Keep
public class ProvinceBean {
    public String provinceName;
    public int provinceId;
    public String provincePinYin;

    public List<CityBean> cityList;

    @Keep
    public static class CityBean {
        public String cityName;
        public int cityId;
        public String cityPinYin;
    }

    @Keep
    public static class CountyBean {
        public String countyName;
        public int countyId;
        public String countyPinYin;
    }

    static {
        Paladin.record(4300196398626725257L);
    }
}
