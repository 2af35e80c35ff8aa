/*
 * Builds the payload for a location-change notification. It reuses the base core-position copy and
 * adds a LocationChangeExtra under _mt with geo details, indoor and status data, Wi-Fi info and a
 * fresh trace id. The constructor creates _mt first, then calls getGeoData, which fills the
 * address and area fields and copies the nested city, area and place data through three helpers.
 * Every method here, and the constructor after super, first asks PatchProxy whether a replacement
 * exists; if one does, it dispatches to it and skips its own body.
 */
package com.meituan.msi.api.location;

import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@MsiSupport
public class LocationChangeEvent extends BaseLocationResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LocationChangeEvent(MsiLocation location) {
        super(location);
        // The patch check can only come after super, so the core fields are already copied even
        // when the rest of the constructor is taken over; in that case _mt is not created here.
        Object[] args = {location};
        ChangeQuickRedirect changeQuickRedirect = LocationChangeEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9914b563b0cc84b68f68f4087dbe5582",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9914b563b0cc84b68f68f4087dbe5582");
            return;
        }
        // _mt must exist before getGeoData runs, since every helper writes into it.
        _mt = new LocationChangeExtra();
        getGeoData(location);
        _mt.indoorType = location.indoorType;
        _mt.statusCode = location.statusCode;
        // Each event gets a new random UUID, so two events built from the same location still
        // carry different trace ids.
        _mt.traceId = UUID.randomUUID().toString();
        _mt.wifiInfo = location.wifiInfo;
        _mt.indoorScore = location.indoorScore;
    }

    static {
        Paladin.record(2768692348642030027L);
    }

    /**
     * Fills the geo part of _mt. Nested optional parts stay null when the source has none,
     * openCity is rebuilt as a separate object, and mall is shared with the location.
     */
    private void getGeoData(MsiLocation location) {
        Object[] args = {location};
        ChangeQuickRedirect changeQuickRedirect = LocationChangeEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e4410818bff86819db81ae289f67b509",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e4410818bff86819db81ae289f67b509");
            return;
        }
        _mt.adcode = location.adcode;
        _mt.businessId = location.businessId;
        _mt.locationUseTime = location.locationUseTime;
        _mt.fromWhere = location.fromWhere;
        _mt.originFrom = location.originFrom;
        _mt.city = location.city;
        _mt.township = location.township;
        _mt.detail = location.detail;
        _mt.country = location.country;
        _mt.district = location.district;
        _mt.province = location.province;
        _mt.townCode = location.townCode;
        // The same townCode feeds both spellings of the key.
        _mt.towncode = location.townCode;
        _mt.sceneToken = location.sceneToken;
        _mt.detailTypeName = location.detailTypeName;
        _mt.floor = location.floor;
        _mt.direction = location.direction;
        _mt.formattedDetailType = location.formattedDetailType;
        _mt.formattedDetail = location.formattedDetail;
        _mt.simpleDistrict = location.simpleDistrict;
        if (location.openCity != null) {
            _mt.openCity = new MsiLocation.OpenCity();
            configOpenCity(_mt.openCity, location.openCity);
        }
        _mt.mall = location.mall;
        if (location.aois != null) {
            _mt.aois = new ArrayList<>();
            configAois(_mt.aois, location.aois);
        }
        if (location.pois != null) {
            _mt.pois = new ArrayList<>();
            configPois(_mt.pois, location.pois);
        }
    }

    /**
     * Appends the source element references to the target; the lists differ but the PoiInfo
     * objects are shared.
     */
    private void configPois(List<MsiLocation.PoiInfo> toPois, List<MsiLocation.PoiInfo> fromAois) {
        Object[] args = {toPois, fromAois};
        ChangeQuickRedirect changeQuickRedirect = LocationChangeEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "df7cb2ea478e9ec949ead284b60449d6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "df7cb2ea478e9ec949ead284b60449d6");
            return;
        }
        toPois.addAll(fromAois);
    }

    private void configAois(List<MsiLocation.AoiInfo> toAois, List<MsiLocation.AoiInfo> fromAois) {
        Object[] args = {toAois, fromAois};
        ChangeQuickRedirect changeQuickRedirect = LocationChangeEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ef000db14befff48249c78b45641fd38",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ef000db14befff48249c78b45641fd38");
            return;
        }
        toAois.addAll(fromAois);
    }

    /**
     * Copies each of the twelve city fields into the fresh object, so later assignments to either
     * object's fields do not affect the other.
     */
    private void configOpenCity(MsiLocation.OpenCity toCity, MsiLocation.OpenCity fromCity) {
        Object[] args = {toCity, fromCity};
        ChangeQuickRedirect changeQuickRedirect = LocationChangeEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "53c8fa6561c82b884d9c147162bca4d3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "53c8fa6561c82b884d9c147162bca4d3");
            return;
        }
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

    public LocationChangeExtra _mt;

    /**
     * Adds the indoor, status, trace and Wi-Fi fields that only change events carry, on top of
     * every GetLocationExtra field.
     */
    @MsiSupport
    public static class LocationChangeExtra extends GetLocationExtra {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String traceId;
        public int statusCode;
        public String indoorType;
        public double indoorScore;
        public List<Parcelable> wifiInfo;
    }
}
