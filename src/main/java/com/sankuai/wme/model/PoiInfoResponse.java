package com.sankuai.wme.model;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of the wmb getPoiInfo API: the current store's fields as PoiInfo holds them.
 */
@MsiSupport
public class PoiInfoResponse {

    public String wmPoiId;
    public String poiName;
    public String address;
    public String logo;
    public long status;
    public String bdPhone;
    public String bdName;
    public double longitude;
    public double latitude;
    public int applyOnlineStatus;
    public int poiRetail;
    public String webHost;
    public long bdId;
    public String bdAvatarUrl;
}
