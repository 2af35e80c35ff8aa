package com.sankuai.xm.integration.map;

/**
 * Options of a map screen, collected by MapBuilder: the location, the title, the button text, and
 * whether the send and forward buttons show.
 */
public class MapParams {
    public LocationInfo locationInfo;
    public String title;
    public String buttonText;
    public boolean showSendBtn;
    public boolean showForwardBtn;

    /**
     * The location, created on first use.
     */
    public LocationInfo obtainLocationInfo() {
        if (locationInfo == null) {
            locationInfo = new LocationInfo();
        }
        return locationInfo;
    }

    public static class LocationInfo {
        private double latitude;
        private double longitude;
        private String locationName;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }
    }
}
