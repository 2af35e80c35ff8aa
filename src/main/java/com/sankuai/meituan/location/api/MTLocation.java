package com.sankuai.meituan.location.api;

import com.sankuai.meituan.location.core.interfaces.IMTLocation;

/**
 * The location handed to API callers: wraps an engine's IMTLocation. A wrapper around null reads
 * as an EXCEPTION status with zero values.
 */
public class MTLocation {

    public enum LocationStatus {
        SUCCESS(0),
        SERVER_ERROR(9),
        EXCEPTION(-1);

        private final int value;

        LocationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CoordinateType {
        WGS84(0),
        GCJ02(1);

        private final int value;

        CoordinateType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum IndoorType {
        UNKNOWN(-1),
        OUTDOOR(0),
        INDOOR(1);

        private final int value;

        IndoorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum LocationType {
        NORMAL(0),
        FAST(1);

        private final int value;

        LocationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final IMTLocation location;

    public MTLocation(IMTLocation location) {
        this.location = location;
    }

    public LocationStatus getStatusCode() {
        return location != null ? location.getStatusCode() : LocationStatus.EXCEPTION;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0D;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0D;
    }

    public CoordinateType getCoordinateType() {
        return location != null ? location.getCoordinateType() : CoordinateType.GCJ02;
    }

    public float getAccuracy() {
        return location != null ? location.getAccuracy() : 0F;
    }

    public double getAltitude() {
        return location != null ? location.getAltitude() : 0D;
    }

    public float getBearing() {
        return location != null ? location.getBearing() : 0F;
    }

    public int getGpsQuality() {
        return location != null ? location.getGpsQuality() : 0;
    }

    public float getSpeed() {
        return location != null ? location.getSpeed() : 0F;
    }

    public IndoorType getIndoorType() {
        return location != null ? location.getIndoorType() : IndoorType.UNKNOWN;
    }

    public float getIndoorScore() {
        return location != null ? location.getIndoorScore() : 0F;
    }

    public String getProvider() {
        return location != null ? location.getProvider() : "";
    }

    public String getFrom() {
        return location != null ? location.getFrom() : "";
    }

    public String getSource() {
        return location != null ? location.getSource() : "";
    }

    public String getExtraInfo() {
        return location != null ? location.getExtraInfo() : "";
    }

    public long getTimestamp() {
        return location != null ? location.getTimestamp() : 0L;
    }

    public String getTraceId() {
        return location != null ? location.getTraceId() : "";
    }

    public LocationType getLocationType() {
        return location != null ? location.getLocationType() : LocationType.NORMAL;
    }

    @Override
    public String toString() {
        return String.valueOf(location);
    }
}
