/*
 * Holds one indoor building's data as public fields and returns it through the IIndoorBuilding
 * getters. The constructor stores each argument by reference without checks, so later changes to a
 * passed list, or writes to the public fields, show up in what the getters return.
 */
package com.sankuai.meituan.mapsdk.mt.model;

import com.sankuai.meituan.mapsdk.maps.interfaces.IIndoorBuilding;
import com.sankuai.meituan.mapsdk.maps.model.IndoorBuildingStatus;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

import java.util.List;

public class MTIndoorBuilding implements IIndoorBuilding {
    /**
     * 室内地图标识点的位置
     */
    public LatLng latLng;

    /**
     * 室内地图标识点的名称
     */
    public String name;

    /**
     * 默认展示的楼层
     */
    public String defaultFloorNum;

    public String poiId;

    /**
     * Kept apart from poiId and returned by getPoiIdEncrypt.
     */
    public String poiIdEncrypted;

    /**
     * 默认展示的楼层名
     */
    public String defaultFloorName;

    public String buildingId;

    /**
     * Returned unchanged by getIndoorLevelList and may be null if the caller passed null.
     */
    public List<String> indoorLevelList;

    public List<String> indoorFloorNames;

    public List<String> indoorFloorNums;

    public IndoorBuildingStatus status;

    public String customFloorName;

    public String extraData;

    /**
     * Returned by getActiveIndexId and set independently of activeIndex; nothing here keeps the
     * two consistent.
     */
    public String activeIndexId;

    /**
     * Exposed through getIndoorFloorIndexIDs, whose name differs from this field's.
     */
    public List<String> floorIndexIDs;

    /**
     * Not checked against the size of any floor list, so callers must validate it before using it
     * as an index.
     */
    public int activeIndex;

    /**
     * The parameter order differs from the field order: status and activeIndex come before the
     * lists. Because many parameters share the types String or List<String>, passing two of them
     * in swapped positions still compiles.
     */
    public MTIndoorBuilding(LatLng latLng, String name, String defaultFloorNum, String poiId, String poiIdEncrypted, String defaultFloorName, String buildingId, IndoorBuildingStatus status, int activeIndex, List<String> indoorLevelList, List<String> indoorFloorNames, List<String> indoorFloorNums, String customFloorName, String extraData, String activeIndexId, List<String> floorIndexIDs) {
        this.latLng = latLng;
        this.name = name;
        this.defaultFloorNum = defaultFloorNum;
        this.poiId = poiId;
        this.poiIdEncrypted = poiIdEncrypted;
        this.defaultFloorName = defaultFloorName;
        this.buildingId = buildingId;
        this.status = status;
        this.activeIndex = activeIndex;
        this.indoorLevelList = indoorLevelList;
        this.indoorFloorNames = indoorFloorNames;
        this.indoorFloorNums = indoorFloorNums;
        this.customFloorName = customFloorName;
        this.extraData = extraData;
        this.activeIndexId = activeIndexId;
        this.floorIndexIDs = floorIndexIDs;
    }

    @Override
    public List<String> getIndoorLevelList() {
        return indoorLevelList;
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPoiId() {
        return poiId;
    }

    @Override
    public String getPoiIdEncrypt() {
        // Returns poiIdEncrypted; the getter name is shorter than the field name.
        return poiIdEncrypted;
    }

    @Override
    public String getDefaultFloorNum() {
        return defaultFloorNum;
    }

    @Override
    public String getDefaultFloorName() {
        return defaultFloorName;
    }

    @Override
    public List<String> getIndoorFloorNames() {
        return indoorFloorNames;
    }

    @Override
    public List<String> getIndoorFloorNums() {
        return indoorFloorNums;
    }

    @Override
    public String getBuildingId() {
        return buildingId;
    }

    @Override
    public int getActiveIndex() {
        return activeIndex;
    }

    @Override
    public IndoorBuildingStatus getStatus() {
        return status;
    }

    @Override
    public String getCustomFloorName() {
        return customFloorName;
    }

    @Override
    public String getExtraData() {
        return extraData;
    }

    @Override
    public String getActiveIndexId() {
        return activeIndexId;
    }

    @Override
    public List<String> getIndoorFloorIndexIDs() {
        // Returns floorIndexIDs, the same list instance the constructor received.
        return floorIndexIDs;
    }
}
