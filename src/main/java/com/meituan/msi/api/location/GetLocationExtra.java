/*
 * Holds the extra address, area and place details that location responses nest under their _mt
 * field; it only stores values and does no work of its own.
 */
package com.meituan.msi.api.location;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@MsiSupport
public class GetLocationExtra {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3769053266000079536L);
    }

    public String adcode;
    public List<MsiLocation.AoiInfo> aois;
    public String businessId;
    public String city;
    public String country;
    public String detail;
    public String detailTypeName;
    public float direction;
    public String district;
    public String formattedDetail;
    public String formattedDetailId;
    public String formattedDetailType;
    public String fromWhere;
    /**
     * Starts at -1000 rather than 0, and both response builders overwrite it with the source
     * location's floor, whose default is the same.
     */
    public int floor = -1000;
    public String indoors;
    public long locationUseTime;
    public MsiLocation.Mall mall;
    public MsiLocation.OpenCity openCity;
    public List<MsiLocation.PoiInfo> pois;
    public String originFrom;
    public String province;
    public String sceneToken;
    public String simpleDistrict;
    public String township;
    /**
     * towncode and townCode are both filled from the same source value by the response builders.
     */
    public String towncode;
    public String townCode;
}
