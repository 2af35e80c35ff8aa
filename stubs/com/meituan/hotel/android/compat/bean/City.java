// Stand-in for com.meituan.hotel.android.compat.bean.City: a city record of the hotel compat library (not the original).
package com.meituan.hotel.android.compat.bean;

public class City {
    public long id;
    public String name;
    public double lat;
    public double lng;
    public String pinyin;
    public boolean isForeign;
}
