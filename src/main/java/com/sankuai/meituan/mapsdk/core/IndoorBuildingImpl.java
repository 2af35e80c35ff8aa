/*
 * Holds the state of one indoor building for map callers: its identifiers, name, position, floor
 * lists, default and active floor, and a status. Fields are public, and each has a getter that
 * returns it as stored, except getIndoorLevelList, which returns a copy. setDefaultFloorName ties
 * the floor data together: it finds the name in indoorFloorNames, makes that position the active
 * index, and takes the entry at the same position in indoorFloorNums as the default floor number,
 * so both lists must be set before it runs. Several methods first offer the call to PatchProxy and
 * skip their own body if PatchProxy handles it.
 */
package com.sankuai.meituan.mapsdk.core;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.interfaces.IIndoorBuilding;
import com.sankuai.meituan.mapsdk.maps.model.IndoorBuildingStatus;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Internal implementation class of the Indoor Building.
 */
public final class IndoorBuildingImpl implements IIndoorBuilding {
    
    /**
     * Shared by all instances; each patchable method passes it to PatchProxy.isSupport before
     * doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(6449047403968277207L);
    }
    
    /**
     * Starts as unknown, so isNormal and isOverviewSelected both return false until a status is
     * set.
     */
    public IndoorBuildingStatus status = IndoorBuildingStatus.INDOOR_STATUS_UNKNOWN;
    
    public String buildingId;
    
    public String poiId;
    
    public String name;
    
    public String poiIdEncrypt;
    
    public LatLng latLng;
    
    /**
     * Kept by reference; getIndoorLevelList hands out a copy instead.
     */
    public List<String> indoorLevelList;
    
    /**
     * Position in indoorFloorNames and indoorFloorNums; Java starts it at 0. setActiveIndex
     * refuses negatives, so -1 only comes from resetActiveIndex(true).
     */
    public int activeIndex;
    
    /**
     * Parallel to indoorFloorNums: entry i here and entry i there describe the same floor, as
     * setDefaultFloorName relies on.
     */
    public List<String> indoorFloorNames;
    
    public List<String> indoorFloorNums;
    
    public String defaultFloorName;
    
    public String defaultFloorNum;
    
    public String customFloorName;
    
    public String extraData;
    
    /**
     * Only resetActiveIndex and setActiveIndexId write this; setActiveIndex leaves it unchanged.
     */
    public String activeIndexId;
    
    public List<String> floorIndexIds;
    
    public IndoorBuildingImpl() {
    }

    @Override
    public final String getDefaultFloorNum() {
        return defaultFloorNum;
    }

    @Override
    public final String getDefaultFloorName() {
        return this.defaultFloorName;
    }

    @Override
    public final List<String> getIndoorFloorNums() {
        return indoorFloorNums;
    }

    private void setIndoorFloorNums(final List<String> indoorFloorNumQueue) {
        this.indoorFloorNums = indoorFloorNumQueue;
    }

    @Override
    public final List<String> getIndoorFloorNames() {
        return indoorFloorNames;
    }

    private void setIndoorFloorNames(final List<String> indoorFloorNameQueue) {
        this.indoorFloorNames = indoorFloorNameQueue;
    }

    /**
     * Example: names ["B1","1F","2F"], nums ["-1","1","2"], input "1F" gives index 1, so
     * activeIndex becomes 1 and defaultFloorNum becomes "1". If the name is not in the list, only
     * defaultFloorName changes.
     */
    private void setDefaultFloorName(final String defaultFloorName) {
        // Robust hot-patch dispatch
        Object[] args = {defaultFloorName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When isSupport returns true, the patched dispatch replaces the whole body and the fields
        // stay untouched here.
        if (PatchProxy.isSupport(args, this, redirect, false, "a778ed0db02858f51d91487cb274df6f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a778ed0db02858f51d91487cb274df6f");
            return;
        }
        // A null or empty name is ignored, so the earlier default floor and active index are kept.
        if (TextUtils.isEmpty(defaultFloorName)) {
            return;
        }
        this.defaultFloorName = defaultFloorName;
        if (indoorFloorNames != null
                && indoorFloorNames.size() > 0) {
            // indexOf compares with equals and returns the first match, so with duplicate names
            // the lowest position wins.
            int index = indoorFloorNames.indexOf(this.defaultFloorName);
            if (index >= 0) {
                setActiveIndex(index);
                // Without floor numbers the active index still moves, but defaultFloorNum keeps
                // its old value.
                if (indoorFloorNums != null && indoorFloorNums.size() > 0) {
                    String floorNum = indoorFloorNums.get(index);
                    setDefaultFloorNum(floorNum);
                }
            }
        }
    }

    /**
     * Negative values are ignored; there is no upper bound check against the floor lists.
     */
    public final void setActiveIndex(final int activeIndex) {
        // The int is boxed because PatchProxy takes its arguments as an Object array.
        Object[] args = {new Integer(activeIndex)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e90c75395e29d12ea4ada037f0067bd9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e90c75395e29d12ea4ada037f0067bd9");
            return;
        }
        if (activeIndex >= 0) {
            this.activeIndex = activeIndex;
        }
    }

    /**
     * Passing false does nothing; passing true marks that no floor is active by setting both the
     * index and its id to -1.
     */
    public final void resetActiveIndex(final boolean overview) {
        // The boolean travels to PatchProxy as a Byte of 1 or 0.
        Object[] args = {new Byte(overview ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "eddb9dd7e1a5768a13d3a1cd4d160b06",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "eddb9dd7e1a5768a13d3a1cd4d160b06");
            return;
        }
        if (overview) {
            this.activeIndex = -1;
            this.activeIndexId = "-1";
        }
    }

    @Override
    public final int getActiveIndex() {
        return this.activeIndex;
    }

    /**
     * Returns a shallow copy, so callers can edit the list without changing this building; null
     * stays null.
     */
    @Override
    public final List<String> getIndoorLevelList() {
        if (indoorLevelList == null) {
            return null;
        }
        return new ArrayList<String>(indoorLevelList);
    }

    private void setIndoorLevelList(List<String> indoorLevelList) {
        this.indoorLevelList = indoorLevelList;
    }

    @Override
    public final LatLng getLatLng() {
        return latLng;
    }

    private void setLatLng(final LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    public final String getName() {
        return name;
    }

    private void setName(final String name) {
        this.name = name;
    }

    @Override
    public final String getPoiId() {
        return poiId;
    }

    private void setPoiId(final String poiId) {
        this.poiId = poiId;
    }

    @Override
    public final String getPoiIdEncrypt() {
        return poiIdEncrypt;
    }

    private void setPoiIdEncrypt(final String poiIdEncrypt) {
        this.poiIdEncrypt = poiIdEncrypt;
    }

    @Override
    public final String getBuildingId() {
        return buildingId;
    }

    private void setBuildingId(final String buildingId) {
        this.buildingId = buildingId;
    }

    private void setStatus(final IndoorBuildingStatus status) {
        this.status = status;
    }

    @Override
    public final IndoorBuildingStatus getStatus() {
        return status;
    }

    @Override
    public final String getCustomFloorName() {
        return this.customFloorName;
    }

    private void setCustomFloorName(final String customFloorName) {
        this.customFloorName = customFloorName;
    }

    @Override
    public final String getExtraData() {
        return extraData;
    }

    @Override
    public final String getActiveIndexId() {
        return activeIndexId;
    }

    @Override
    public final List<String> getIndoorFloorIndexIDs() {
        return floorIndexIds;
    }

    private void setActiveIndexId(final String activeIndexId) {
        this.activeIndexId = activeIndexId;
    }

    private void setFloorIndexIds(final List<String> floorIndexIds) {
        this.floorIndexIds = floorIndexIds;
    }

    private void setExtraData(final String extraData) {
        this.extraData = extraData;
    }

    /**
     * True only for the normal status; unknown and both overview states give false.
     */
    public final boolean isNormal() {
        return status == IndoorBuildingStatus.INDOOR_STATUS_NORMAL;
    }

    private boolean isOverviewDefault() {
        return status == IndoorBuildingStatus.INDOOR_STATUS_OVERVIEW_DEFAULT;
    }

    public final boolean isOverviewSelected() {
        return status == IndoorBuildingStatus.INDOOR_STATUS_OVERVIEW_SELECTED;
    }

    /**
     * Empty or null numbers are ignored, so a missing entry never clears an existing default
     * number.
     */
    private void setDefaultFloorNum(final String defaultFloorNum) {
        Object[] args = {defaultFloorNum};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9d6965ba8e21c4780a6c6a490c5d8ad1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9d6965ba8e21c4780a6c6a490c5d8ad1");
            return;
        }
        if (TextUtils.isEmpty(defaultFloorNum)) {
            return;
        }
        this.defaultFloorNum = defaultFloorNum;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("IndoorBuildingImpl{");
        builder.append("status=").append(status);
        builder.append(", buildingId=").append(buildingId);
        builder.append(", mPoiId=").append(poiId);
        builder.append(", name=").append(name);
        builder.append(", latLng=").append(latLng);
        builder.append(", indoorLevelList=").append(indoorLevelList);
        builder.append(", activeIndex=").append(activeIndex);
        builder.append(", indoorFloorNames=").append(indoorFloorNames);
        builder.append(", indoorFloorNums=").append(indoorFloorNums);
        builder.append(", defaultFloorName=").append(defaultFloorName);
        builder.append(", defaultFloorNum=").append(defaultFloorNum);
        builder.append(", customFloorName=").append(customFloorName);
        builder.append(", extraData=").append(extraData);
        builder.append(", activeIndexId=").append(activeIndexId);
        builder.append(", floorIndexIDs=").append(floorIndexIds);
        builder.append("}");
        return builder.toString();
    }
}
