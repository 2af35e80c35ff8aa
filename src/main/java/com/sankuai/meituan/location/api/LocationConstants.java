package com.sankuai.meituan.location.api;

/** Constants of the location API and the mapping of raw status codes. */
public class LocationConstants {

    /** The app family the caller belongs to. */
    public enum CHANNEL {
        MEITUAN("meituan"),
        DIANPING("dianping");

        private final String name;

        CHANNEL(String name) {
            this.name = name;
        }

        /** The channel name the engine files the uuid under. */
        public String getUuidChannel() {
            return name;
        }

        /** The channel name the engine files the user id under. */
        public String getUserIDChannel() {
            return name;
        }
    }

    /** The status with this raw code; codes no status carries read as EXCEPTION. */
    public static MTLocation.LocationStatus getLocationStatus(int code) {
        for (MTLocation.LocationStatus status : MTLocation.LocationStatus.values()) {
            if (status.getValue() == code) {
                return status;
            }
        }
        return MTLocation.LocationStatus.EXCEPTION;
    }
}
