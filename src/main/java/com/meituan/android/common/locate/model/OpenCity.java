package com.meituan.android.common.locate.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The business city a location falls in: Meituan id, Dianping id, the original city id and the
 * name; -1 marks an id that is not known. Parsed from the JSON the SDK keeps as "openCityStr".
 */
public class OpenCity implements Serializable {

    private long mtId = -1;
    private long dpId = -1;
    private long originCityId = -1;
    private String name;
    private long frontAreaId = -1;
    private String frontAreaName;
    private String pinyin;
    private long districtId = -1;
    private String dpName;
    private String dpPinyin;
    private long dpDistrictId = -1;
    private String mtLevel;

    public long getMtId() {
        return mtId;
    }

    public void setMtId(long mtId) {
        this.mtId = mtId;
    }

    public long getDpId() {
        return dpId;
    }

    public void setDpId(long dpId) {
        this.dpId = dpId;
    }

    public long getOriginCityId() {
        return originCityId;
    }

    public void setOriginCityId(long originCityId) {
        this.originCityId = originCityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFrontAreaId() {
        return frontAreaId;
    }

    public String getFrontAreaName() {
        return frontAreaName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public long getDistrictId() {
        return districtId;
    }

    public String getDpName() {
        return dpName;
    }

    public String getDpPinyin() {
        return dpPinyin;
    }

    public long getDpDistrictId() {
        return dpDistrictId;
    }

    public String getMtLevel() {
        return mtLevel;
    }

    /** Null for an empty or unparsable string. */
    public static OpenCity fromJson(String json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            JSONObject js = new JSONObject(json);
            OpenCity city = new OpenCity();
            city.mtId = js.optLong("mtId", -1);
            city.dpId = js.optLong("dpId", -1);
            city.originCityId = js.optLong("originCityId", -1);
            city.name = js.optString("name", null);
            city.frontAreaId = js.optLong("frontAreaId", -1);
            city.frontAreaName = js.optString("frontAreaName", null);
            city.pinyin = js.optString("pinyin", null);
            city.districtId = js.optLong("districtId", -1);
            city.dpName = js.optString("dpName", null);
            city.dpPinyin = js.optString("dpPinyin", null);
            city.dpDistrictId = js.optLong("dpDistrictId", -1);
            city.mtLevel = js.optString("mtLevel", null);
            return city;
        } catch (Exception e) {
            return null;
        }
    }
}
