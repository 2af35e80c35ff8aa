package com.meituan.android.yoda.bean;

import java.io.Serializable;

/**
 * One entry the user picks from in the history checks: an address (geohash, locationDesc) or a
 * bought deal (dealid, imageUrl, couponTitle).
 */
public class Item implements Serializable {
    public String geohash;
    public String locationDesc;
    public String dealid;
    public String imageUrl;
    public String couponTitle;
}
