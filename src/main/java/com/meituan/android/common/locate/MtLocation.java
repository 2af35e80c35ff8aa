package com.meituan.android.common.locate;

import android.location.Location;
import android.os.Bundle;

import com.meituan.android.common.locate.model.MTFloorInfo;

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
}
