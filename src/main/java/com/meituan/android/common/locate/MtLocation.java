package com.meituan.android.common.locate;

import android.location.Location;
import android.os.Bundle;

import com.meituan.android.common.locate.model.AOI;
import com.meituan.android.common.locate.model.MTAddress;
import com.meituan.android.common.locate.model.MTFloorInfo;
import com.meituan.android.common.locate.model.OpenCity;
import com.meituan.android.common.locate.model.POI;

import java.util.ArrayList;

/**
 * The SDK's location value: an android.location.Location carrying the locate SDK's own status,
 * coordinate type and origin. From falls back to the "from" the locators put into the extras;
 * indoor type and score are read from the extras under the keys the cache and loaders use.
 */
public class MtLocation extends Location {

    private int statusCode;
    private int coordinateType;
    private String from;
    private String source;
    private String traceId;
    private int locationScene;
    private MTFloorInfo mtFloorInfo;
    private String extraInfo;
    private int gpsQuality;
    private OpenCity openCity;
    private MTAddress mtAddress;
    private ArrayList<POI> poiList;
    private ArrayList<AOI> aoiList;

    public MtLocation(String provider) {
        super(provider);
    }

    public MtLocation(String provider, int statusCode) {
        super(provider);
        this.statusCode = statusCode;
    }

    /** Copies the location; an MtLocation source also passes on its own fields. */
    public MtLocation(Location location) {
        super(location);
        if (location instanceof MtLocation) {
            MtLocation other = (MtLocation) location;
            this.statusCode = other.statusCode;
            this.coordinateType = other.coordinateType;
            this.from = other.from;
            this.source = other.source;
            this.traceId = other.traceId;
            this.locationScene = other.locationScene;
            this.mtFloorInfo = other.mtFloorInfo;
            this.extraInfo = other.extraInfo;
            this.gpsQuality = other.gpsQuality;
            this.openCity = other.openCity;
            this.mtAddress = other.mtAddress;
            this.poiList = other.poiList;
            this.aoiList = other.aoiList;
        }
    }

    public MtLocation(Location location, int statusCode) {
        this(location);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    /** The origin set by setFrom, else the "from" the locator put into the extras. */
    public String getFrom() {
        if (from != null) {
            return from;
        }
        Bundle extras = getExtras();
        return extras != null ? extras.getString("from") : null;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public int getLocationScene() {
        return locationScene;
    }

    public void setLocationScene(int locationScene) {
        this.locationScene = locationScene;
    }

    public MTFloorInfo getMTFloorInfo() {
        return mtFloorInfo;
    }

    public void setMTFloorInfo(MTFloorInfo mtFloorInfo) {
        this.mtFloorInfo = mtFloorInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /** Indoor type from the extras: 0 outdoor, 1 indoor, -1 when unknown. */
    public int getIndoorType() {
        Bundle extras = getExtras();
        return extras != null ? extras.getInt("indoortype", -1) : -1;
    }

    public double getIndoorScore() {
        Bundle extras = getExtras();
        return extras != null ? extras.getDouble("indoorscore") : 0.0d;
    }

    public int getGpsQuality() {
        return gpsQuality;
    }

    /** The open city set by setOpenCity, else the one parsed into the extras under "openCity". */
    public OpenCity getOpenCity() {
        if (openCity != null) {
            return openCity;
        }
        Bundle extras = getExtras();
        Object city = extras != null ? extras.getSerializable("openCity") : null;
        return city instanceof OpenCity ? (OpenCity) city : null;
    }

    public void setOpenCity(OpenCity openCity) {
        this.openCity = openCity;
    }

    /** The address set by setMtAddress, else the one in the extras under "mtaddress". */
    public MTAddress getMtAddress() {
        if (mtAddress != null) {
            return mtAddress;
        }
        Bundle extras = getExtras();
        return extras != null ? (MTAddress) extras.getParcelable("mtaddress") : null;
    }

    public void setMtAddress(MTAddress mtAddress) {
        this.mtAddress = mtAddress;
    }

    /** The points of interest the locate service named around the location; null when none. */
    public ArrayList<POI> getPoiList() {
        return poiList;
    }

    public void setPoiList(ArrayList<POI> poiList) {
        this.poiList = poiList;
    }

    /** The areas of interest the locate service named around the location; null when none. */
    public ArrayList<AOI> getAoiList() {
        return aoiList;
    }

    public void setAoiList(ArrayList<AOI> aoiList) {
        this.aoiList = aoiList;
    }
}
