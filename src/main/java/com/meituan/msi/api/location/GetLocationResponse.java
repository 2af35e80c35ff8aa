/*
 * Builds the reply for a one-shot location request. The base class copies the core position, then
 * the constructor copies type plus the address and area details into the nested _mt extra. The
 * city record is rebuilt field by field. The area and place lists are new lists holding the
 * source's elements, while the mall object is shared with the source.
 */
package com.meituan.msi.api.location;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@MsiSupport
public class GetLocationResponse extends BaseLocationResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5398826216169050477L);
    }

    /**
     * _mt is created by its field initializer after super returns and before this body runs, so
     * the writes below never hit null even though the field is declared further down.
     */
    public GetLocationResponse(MsiLocation location) {
        super(location);

        this.type = location.type;
        this._mt.adcode = location.adcode;
        this._mt.businessId = location.businessId;
        this._mt.locationUseTime = location.locationUseTime;
        this._mt.fromWhere = location.fromWhere;
        this._mt.originFrom = location.originFrom;
        this._mt.city = location.city;
        this._mt.township = location.township;
        this._mt.detail = location.detail;
        this._mt.country = location.country;
        this._mt.district = location.district;
        this._mt.province = location.province;
        this._mt.townCode = location.townCode;
        // Both spellings carry the same townCode value, so readers of either key get it.
        this._mt.towncode = location.townCode;
        this._mt.sceneToken = location.sceneToken;
        this._mt.detailTypeName = location.detailTypeName;
        this._mt.floor = location.floor;
        this._mt.direction = location.direction;
        this._mt.formattedDetailType = location.formattedDetailType;
        this._mt.formattedDetail = location.formattedDetail;
        this._mt.simpleDistrict = location.simpleDistrict;
        this._mt.indoors = location.indoors;
        this._mt.formattedDetailId = location.formattedDetailId;
        // Optional parts stay null when the source has none; otherwise openCity becomes a separate
        // object, while mall is the same instance as in the location.
        if (location.openCity != null) {
            this._mt.openCity = new MsiLocation.OpenCity();
            configOpenCity(this._mt.openCity, location.openCity);
        }
        this._mt.mall = location.mall;
        if (location.aois != null) {
            this._mt.aois = new ArrayList<>();
            configAois(this._mt.aois, location.aois);
        }
        if (location.pois != null) {
            this._mt.pois = new ArrayList<>();
            configPois(this._mt.pois, location.pois);
        }
    }

    public String type;
    public GetLocationExtra _mt = new GetLocationExtra();

    private void configOpenCity(MsiLocation.OpenCity toCity, MsiLocation.OpenCity fromCity) {
        toCity.dpPinyin = fromCity.dpPinyin;
        toCity.originCityId = fromCity.originCityId;
        toCity.dpName = fromCity.dpName;
        toCity.name = fromCity.name;
        toCity.dpDistrictId = fromCity.dpDistrictId;
        toCity.mtId = fromCity.mtId;
        toCity.dpId = fromCity.dpId;
        toCity.frontAreaId = fromCity.frontAreaId;
        toCity.frontAreaName = fromCity.frontAreaName;
        toCity.pinyin = fromCity.pinyin;
        toCity.districtId = fromCity.districtId;
        toCity.mtLevel = fromCity.mtLevel;
    }

    /**
     * Copies element references only, so the new list can change without touching the source list,
     * but each AoiInfo is shared.
     */
    private void configAois(List<MsiLocation.AoiInfo> toAois, List<MsiLocation.AoiInfo> fromAois) {
        toAois.addAll(fromAois);
    }

    private void configPois(List<MsiLocation.PoiInfo> toPois, List<MsiLocation.PoiInfo> fromAois) {
        toPois.addAll(fromAois);
    }
}
