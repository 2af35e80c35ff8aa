package com.meituan.msi.provider;

/**
 * How a location loader should locate: the privacy token of the caller, the strategy, the
 * settings handed to the location SDK and which extra information to add to the result.
 */
public class LocationLoaderConfig {

    /**
     * normal: one fix; timer: repeated fixes; instant_forground / instant_background: quick
     * fixes while the app is in the foreground / also in the background.
     */
    public enum LoadStrategy {
        normal,
        timer,
        instant_forground,
        instant_background
    }

    /**
     * Who asks; location_api results are given as longitude, latitude.
     */
    public enum Source {
        location_api
    }

    public String token;
    public String defaultToken;
    public LoadStrategy loadStrategy = LoadStrategy.normal;
    public Source source = Source.location_api;

    public String businessId;
    public String customLocationSource;
    public String locationMode;
    public String mode;
    public String tag;

    public int locationTimeout;
    public int deliverInterval;
    public int cacheValidTime;
    public boolean gpsMinDataTakeEffect;
    public int gpsMinTime;
    public int gpsMinDistance;
    public int gpsFixFirstWait;

    public long minTimeInterval;
    public float minDistanceInterval;
    public long timeout;

    public boolean needGeoInfo;
    public boolean needPoiInfo;
    public boolean needExtraInfo;
    public boolean needIndoorInfo;
    public boolean needAddress;
    public boolean needPoi;
}
